/*
 * Keeps the app's region ("domestic" or "overseas") and language in SharedPreferences and applies
 * them to the app context. The language tag is stored under a key prefixed by the current region,
 * so each region keeps its own language. initLocale seeds both values on first launch. setLocale
 * and setRegion call each other when a language belongs to another region, and a real change
 * reaches saveLocale, which updates the app context language and then runs the registered
 * listeners. resetText refreshes views bound with bindText or bindHint, or tagged with resource
 * ids.
 */
package com.selbelia.hrplus.utils

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.stringOrDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

object LanguageConfig {
    val sp : SharedPreferences by lazy {
        Utils.getApp().getSharedPreferences("hrplus", Context.MODE_PRIVATE)
    }

    const val REGION_KEY = "region"

    const val LANGUAGE_KEY = "language"

    const val DOMESTIC = "domestic" //  国内
    const val OVERSEAS = "overseas" //  海外

    /**
     * For example, region "overseas" gives "overseas_language". The key follows REGION_KEY, so the
     * region must be written before the tag.
     */
    private val languageKey get() = sp.getString(REGION_KEY, DOMESTIC) + "_" + LANGUAGE_KEY

    data class Language(val language: String,val desc: String,val locale: Locale) {
        companion object {
            @Suppress("MemberVisibilityCanBePrivate")
            fun supportedLanguages(): Array<Language> {
                return arrayOf(zhLanguage(),englishLanguage())
            }

            fun currentLanguage(): Language {
                // Only the language code of the saved locale is compared. No saved tag (null) or
                // any language other than Chinese gives English.
                return getLocale()?.language.takeIf { it == zhLanguage().locale.language }?.let {
                    zhLanguage()
                } ?: englishLanguage()
            }

            fun zhLanguage(): Language = Language("简体中文",resToString(com.selbelia.resource.R.string.zh_desc),Locale.SIMPLIFIED_CHINESE)

            fun englishLanguage(): Language = Language("English",resToString(com.selbelia.resource.R.string.en_desc),Locale.ENGLISH)
        }
    }

    /**
     * Only "zh" maps to DOMESTIC. For example, "en" or "fr" gives OVERSEAS.
     */
    private fun regionOfLanguage(lang: String): String {
        return when (lang) {
            Locale.CHINESE.language -> DOMESTIC
            else -> OVERSEAS
        }
    }

    val region: String? get() = sp.getString(REGION_KEY, DOMESTIC)

    private fun localeForRegion(reg: String): Locale {
        return when (reg) {
            DOMESTIC -> Locale.SIMPLIFIED_CHINESE
            else -> Locale.ENGLISH
        }
    }

    /** The region a switch goes to: the one not in use now. */
    val otherRegion: String get() = when (isDomestic) {
        true -> OVERSEAS
        else -> DOMESTIC
    }

    fun initLocale() {
        // The empty default tells "never set" apart from a stored region. Any stored region means
        // setup already ran, so the user's choice is kept.
        val savedRegion = sp.getString(REGION_KEY, "")
        if (!savedRegion.isNullOrEmpty()) {
            return
        }

        var locale = Locale.getDefault()
        // When debugFlag is false, the device locale is ignored and Simplified Chinese is forced.
        if (!AppConfig.debugFlag) {
           locale = Locale.SIMPLIFIED_CHINESE
        }
        // Only the exact zh_TW locale is replaced. Other Chinese variants pass through and still
        // map to DOMESTIC by their "zh" language.
        if (locale == Locale.TRADITIONAL_CHINESE) {
            locale = Locale.SIMPLIFIED_CHINESE
        }
        val lang = locale.language
        val reg = LanguageConfig.regionOfLanguage(lang)
        // The region is committed before the tag because languageKey reads it. Swapping the two
        // edits would store the tag under the previous region's key.
        sp.edit(commit = true) {
            putString(REGION_KEY,reg)
        }
        sp.edit(commit = true) {
            putString(languageKey, locale.toLanguageTag())
        }
        saveLocale(locale)
    }

    private fun saveLocale(locale: Locale) {
        // Stored as language, then "$", then country, e.g. "zh$CN", with the commit flag set.
        val value = "${locale.language}$${locale.country}"
        SPUtils.getInstance("Utils").put("KEY_LOCALE", value, true)
        LanguageUtils.updateAppContextLanguage(locale){
            notifyListeners(it)
        }
    }

    /**
     * Returns null when the current region has no saved tag.
     */
    fun getLocale(): Locale? {
        val langTag = getSavedLanguageTag()
        if (langTag.isEmpty()) return null
        return Locale.forLanguageTag(langTag)
    }

    fun getSavedLanguageTag(): String = sp.getString(languageKey,"").stringOrDefault()

    val isDomestic get() = region == DOMESTIC

    val isOverseas get() = region == OVERSEAS

    /**
     * If the language's region differs from the stored one, setRegion writes the region and calls
     * back here, and this second pass stores the tag. For example, with domestic set,
     * setLocale(ENGLISH) maps "en" to overseas and ends with the tag saved under
     * "overseas_language".
     */
    fun setLocale(locale: Locale) {
        val lang = locale.language
        val reg = regionOfLanguage(lang)
        if (region != reg) {
            setRegion(reg,locale)
            return
        }
        sp.edit(commit = true) {
            putString(languageKey, locale.toLanguageTag())
        }
        saveLocale(locale)
    }

    fun setRegion(reg: String,locale: Locale? = null) {
        // An unchanged region returns at once, so a call with the same region and a different
        // locale changes nothing.
        if (sp.getString(REGION_KEY, null) == reg) {
            return
        }
        sp.edit(commit = true) { putString(REGION_KEY,reg) }
        // With no locale given, DOMESTIC gets zh_CN and any other region gets English.
        setLocale(locale ?: localeForRegion(reg))
    }

     fun bindHint(textView: EditText?,setter: () -> CharSequence) {
        if (textView == null) {
            return
        }
        // The setter is kept in a view tag so resetText can recompute the hint after a language
        // change. It is also applied right away.
        textView.setTag(R.id.common_id_hint_setter,setter)
        textView.hint = setter()
    }

     fun bindText(textView: TextView?,setter: () -> CharSequence) {
        if (textView == null) {
            return
        }
        textView.setTag(R.id.common_id_text_setter,setter)
        textView.text = setter()
    }


    /**
     * Application context locale
     */
    fun updateAppLocale(){
        // Changes the app Resources' configuration in place, using the saved locale from
        // getLocale, which may be null.
        val resources: Resources = Utils.getApp().resources
        val configuration: Configuration = resources.configuration
        // Set language
        configuration.setLocale(LanguageConfig.getLocale())
        // Update configuration
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }




    /**
     * Update language of context
     */
    fun updateContextLocale(baseContext: Context) {
        // Only the Resources of baseContext are changed.
        val resources: Resources = baseContext.resources
        val configuration: Configuration = resources.configuration
        // Set language
        configuration.setLocale(LanguageConfig.getLocale())
        // Update configuration
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Listeners run in the order they were added. The same lambda added twice runs twice, and one
     * remove call drops only its first entry.
     */
    var listeners : MutableList<()->Unit> = mutableListOf()

    /**
     * The flag is not used. Every listener runs on each call.
     */
    private fun notifyListeners(flag: Boolean?) {
        listeners.forEach { it.invoke() }
    }

    fun addListener(block: () -> Unit) {
        listeners.add(block)
    }

    /** Like addListener, and removed again when [owner] is destroyed. */
    fun addListener(owner: LifecycleOwner, block: () -> Unit) {
        listeners.add(block)
        // Removal matches by lambda identity, so the same block instance must be passed.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) listeners.remove(block)
        })
    }

    fun removeListener(block: () -> Unit) {
        listeners.remove(block)
    }

    /**
     * Depth-first walk that collects non-group TextViews, EditText included, in child order.
     */
    private fun collectTextViews(list: ArrayList<TextView>,view: View) {
        if (view is ViewGroup) {
            for(i in 0 until view.childCount) {
                collectTextViews(list,view.getChildAt(i))
            }
        } else if (view is TextView) {
            list.add(view)
        }
    }

    /**
     * The root is the Activity content view or the Fragment's view. A Fragment without a view, or
     * any other ComponentCallbacks, does nothing.
     */
    fun ComponentCallbacks.resetText() {
        var view: View? = null
        if (this is Activity) {
            view = findViewById(android.R.id.content)
        } else if (this is Fragment) {
            view = this.view
        }
        val root = view ?: return

        // Runs on the main dispatcher, so views are touched on the main thread, after this call
        // returns rather than during it.
        GlobalScope.launch(Dispatchers.Main) {
            val list = arrayListOf<TextView>()
            collectTextViews(list,root)
            list.forEach {
                if (it is EditText) {
                    // A nonzero resource id tag wins over a setter tag. The text is read from the
                    // app context, so it uses that context's current locale.
                    val hintId = it.getTag(R.id.common_id_hint_id)
                    if (hintId is Int && hintId != 0) {
                        it.hint = Utils.getApp().getText( hintId)
                    } else {
                        (it.getTag(R.id.common_id_hint_setter) as? (()-> Any?))?.let { setter ->
                            (setter.invoke() as? CharSequence)?.let { text ->
                                it.hint = text
                            }
                        }
                    }
                }
                // The text is refreshed for every collected view, EditText included, after its
                // hint.
                val textId = it.getTag(R.id.common_id_text_id)
                if (textId is Int && textId != 0) {
                    it.text = Utils.getApp().getText( textId)
                } else {
                    (it.getTag(R.id.common_id_text_setter) as? (()-> Any?))?.let { setter ->
                        (setter.invoke() as? CharSequence)?.let { text ->
                            it.text = text
                        }
                    }
                }
            }
        }
    }
}
