/*
 * Extension helpers for Android screens and nullable values: lazy Koin ViewModel lookups that
 * yield null instead of throwing, delegates that read a screen's launch value once and cache it,
 * null/empty defaults, and wrappers that catch exceptions or pick a coroutine scope. Each delegate
 * starts its cache at the sentinel UNINITIALIZED_VALUE, so a null or default result is cached too,
 * and setValue overwrites the cache without touching the source.
 */
package com.selbelia.hrplus.utils.ext

import android.app.Activity
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.blankj.utilcode.util.ActivityUtils
import com.selbelia.hrplus.utils.AppConfig
import com.selbelia.hrplus.utils.ToastUtil
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * koin的viewModel懒加载，获取失败时返回null
 */
inline fun <reified T : ViewModel> ComponentActivity.viewModelNullable(
    qualifier: Qualifier? = null,
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T?> =
    lazy(LazyThreadSafetyMode.NONE) {
        // Runs on first read of the Lazy; with LazyThreadSafetyMode.NONE it must only be read from
        // one thread.
        var model: T? = null
        try {
            model = resolveViewModel(
                T::class,
                viewModelStore,
                extras = extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = getKoinScope(),
                parameters = parameters
            )
        } catch (e: java.lang.Exception) {
        }
        model
    }

/**
 * Same as the Activity version, but the store comes from ownerProducer while extras still default
 * to this fragment's defaultViewModelCreationExtras, even when another owner is given.
 */
inline fun <reified T : ViewModel> Fragment.viewModelNullable(
    qualifier: Qualifier? = null,
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T?> =
    lazy(LazyThreadSafetyMode.NONE) {
        var model: T? = null
        try {
            model =resolveViewModel(
                T::class,
                ownerProducer().viewModelStore,
                extras = extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras,
                qualifier = qualifier,
                scope = getKoinScope(),
                parameters = parameters
            )
        }catch (e: java.lang.Exception){

        }
        model
    }
/**
 * 当一个fragment需要在创建时给予参数，传入Pair的集合即可，在onCreate的时候就可以直接拿到，非常方便
 */
fun <F : Fragment> F.withArguments(vararg pairs: Pair<String, Any?>) = apply {
    // Replaces any existing arguments; bundleOf throws IllegalArgumentException for a value type a
    // Bundle cannot hold.
    arguments = bundleOf(*pairs)
}

/**
 * 包装为if(null==this){null}else{block(this)}
 */
fun <T, R> T?.letNotNull(block: (T) -> R?): R? {
    if (null!=this){
        return block(this)
    }
    return null
}

/**
 * activity或者fragment的参数传递，取不到或类型不符时使用def
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> Activity.bind(key: String? = null, def: T? = null) =
    object : ReadWriteProperty<Activity, T?> {

        private var cachedValue: Any? = UNINITIALIZED_VALUE

        override fun getValue(thisRef: Activity, property: KProperty<*>): T? {
            // Compared by identity with the sentinel, so a cached null is returned without reading
            // the intent again.
            if (cachedValue !== UNINITIALIZED_VALUE) {
                return cachedValue as T?
            }
            val currentKey = key ?: property.name
            var obtainedValue: Any? =
                thisRef.intent?.extras?.get(currentKey)
            // Falls back to the URI query when the extra is missing or null.
            if (null == obtainedValue) {
                // 取不到extras时从intent的data中读取query参数
                val queryValue = thisRef.intent.data?.getQueryParameter(currentKey)
                obtainedValue = queryValue
                // Query values are strings, so only Int targets are converted: "?id=12" gives 12,
                // while "?id=abc" gives null and then def.
                if (T::class.java == Int::class.java || T::class.java == Int::class.javaObjectType) {
                    obtainedValue = if (null != queryValue) queryValue.toIntOrNull() else null
                }
            }
            // Reified type check: a null passes and becomes def, and a wrong type, such as a query
            // string bound to Long, also gives def.
            cachedValue = if (obtainedValue is T?) obtainedValue ?: def else def
            return cachedValue as T?
        }

        override fun setValue(thisRef: Activity, property: KProperty<*>, value: T?) {
            cachedValue = value
        }
    }

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> Fragment.bind(key: String? = null, def: T? = null) =
    object : ReadWriteProperty<Fragment, T?> {

        private var cachedValue: Any? = UNINITIALIZED_VALUE

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
            if (cachedValue !== UNINITIALIZED_VALUE) {
                return cachedValue as T?
            }
            val currentKey = key ?: property.name
            val obtainedValue: Any? =
                thisRef.arguments?.get(currentKey)
            // Only arguments are read, with no URI fallback, so arguments must be set before the
            // first read.
            cachedValue = if (obtainedValue is T?) obtainedValue ?: def else def
            return cachedValue as T?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
            cachedValue = value
        }
    }

inline fun String?.ifNotEmpty(block: (String) -> Unit) {
    if (null != this && this.isNotEmpty()) {
        block(this)
    }
}

fun String?.orDefaultIfEmpty(def: String = "") = if (null != this && this.isNotEmpty()) {
    this
} else {
    def
}

/**
 * Both null and 0 become an empty string; 5 becomes "5".
 */
fun Int?.showStr() = if (null == this || 0 == this) {
    ""
} else {
    this.toString()
}

/**
 * A null trueValue also yields falseValue, because the elvis catches it: true.ifTrueElse(null,
 * "x") returns "x".
 */
fun <T> Boolean.ifTrueElse(trueValue: T?, falseValue: T): T =
    this.takeIf { it }?.let { trueValue } ?: falseValue

fun Double?.doubleOrDefault(def: Double = 0.0) = this ?: def

fun Float?.floatOrDefault(def: Float = 0f) = this ?: def

fun Int?.intOrDefault(def: Int = 0) = this ?: def

/**
 * Unlike stringOrDefault, an empty string is replaced as well.
 */
fun String?.orDefaultText(def: String = "") = if (isNullOrEmpty()) def else this

fun Long?.longOrDefault(def: Long = 0L) = this ?: def

fun String?.stringOrDefault(def: String = "") = this ?: def

fun Boolean?.booleanOrDefault(def: Boolean = false) = this ?: def

/**
 * Color.parseColor throws IllegalArgumentException for text it cannot parse, which becomes null
 * here.
 */
fun String.parseColorOrNull() = try {
    Color.parseColor(this)
} catch (e: Exception) {
    null
}

inline fun runSafely(block: () -> Unit) {
    try {
        block.invoke()
    } catch (e: Exception) {
        if (AppConfig.debugFlag)
            // The toast shows just the exception class, and only in debug builds; the stack trace
            // is printed in every build.
            ToastUtil.showCustomToast(e::class.java.toString())
        e.printStackTrace()
    }
}

inline fun tryLaunch(
    context: CoroutineContext = EmptyCoroutineContext, scope: CoroutineScope? = null,
    crossinline block: suspend CoroutineScope.() -> Unit
) =
    (scope ?: ActivityUtils.getTopActivity() as? CoroutineScope ?: GlobalScope).launch(context) {
        block()
    }

fun <T> synchronizedProperty(explicitLock: Any? = null, initializer: () -> T) = object : ReadWriteProperty<Any, T> {

    // Volatile so the unlocked fast-path read sees a value written under the lock.
    @Volatile
    private var cachedValue: Any? = UNINITIALIZED_VALUE
    // Without an explicit lock the delegate object itself is the monitor.
    private val lock = explicitLock ?: this

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val value = cachedValue
        if (value !== UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

        synchronized(lock) {
            // Checked again under the lock so the initializer runs only once when threads race; if
            // it throws, the sentinel stays and the next read retries.
            var result = cachedValue
            if (result === UNINITIALIZED_VALUE) {
                result = initializer()
                cachedValue = result
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Written without the lock; once set, the initializer will not run on a later read.
        cachedValue = value
    }
}
