/*
 * Lets the user choose the app language from LanguageConfig's supported list and applies it on
 * Done; the routed activity only hosts SelectLanguageScreen. The screen holds the pending choice
 * in Compose state, seeded from LanguageConfig.getLocale(). Tapping a row only changes that state,
 * while Done passes it to LanguageConfig.setLocale and finishes. Entries are matched by language
 * code alone, so locales that differ only in country count as the same entry.
 */
package com.selbelia.hrplus.user.mine.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.LanguageUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.ComposeActivity
import com.selbelia.hrplus.common.theme.onSurface
import com.selbelia.hrplus.common.theme.secondary
import com.selbelia.hrplus.common.theme.surface
import com.selbelia.hrplus.common.theme.tertiary
import com.selbelia.hrplus.common.theme.typography
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.ext.findActivity
import com.selbelia.hrplus.utils.ext.ifTrueElse
import com.selbelia.resource.R
import java.util.Locale

@RouterUri(path = ["/user/select/language"])
class SelectLanguageActivity : ComposeActivity() {
    @Composable
    override fun Content() {
        SelectLanguageScreen()
    }
}

@Composable
@Preview
fun SelectLanguageScreen() {
    // Used only to add the system-language label to a row, never to choose the starting selection.
    val currentLocale = LanguageUtils.getSystemLanguage()

    // The pending choice. When it is null, no row is ticked and Done does nothing until a row is
    // tapped.
    var selectedLocale by remember {
        mutableStateOf<Locale?>(LanguageConfig.getLocale())
    }

    // Built once, from the selection at first composition, so picking another row later does not
    // reorder the list. Example: with supported languages [en, zh, ja] and saved locale ja, the
    // list becomes [ja, en, zh].
    val languageList = remember {
        val languages = LanguageConfig.Language.supportedLanguages().toMutableList()

        // Move the currently selected language to the front of the list
        val systemIndex = languages.indexOfFirst { it.locale.language == selectedLocale?.language }
        if (systemIndex >= 0) {
            languages.add(0, languages.removeAt(systemIndex))
        }

        mutableStateOf(languages)
    }

    val context = LocalContext.current

    Surface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Back leaves without saving, so the pending choice is discarded.
                Image(
                    painter = painterResource(id = R.mipmap.ic_about_return),
                    contentDescription = null,
                    modifier = Modifier
                        .align(alignment = Alignment.CenterStart)
                        .clickable {
                            context.findActivity()?.finish()
                        },
                )

                Text(
                    text = stringResource(id = R.string.select_language),
                    modifier = Modifier.align(alignment = Alignment.Center),
                    style = typography.titleLarge,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringResource(id = R.string.done),
                    modifier = Modifier
                        .align(alignment = Alignment.CenterEnd)
                        .clickable {
                            // The locale is saved before the activity finishes, so the change is
                            // stored even though this screen goes away.
                            selectedLocale?.let {
                                LanguageConfig.setLocale(locale = it)
                                context.findActivity()?.finish()
                            }
                        },
                    color = tertiary,
                    fontSize = 16.sp,
                )
            }


            languageList.value.forEach {
                // Marks the entry whose language matches LanguageUtils.getSystemLanguage(). This can
                // differ from the ticked entry.
                val systemLanguageTag = (currentLocale.language == it.locale.language).ifTrueElse(
                    "（${stringResource(id = R.string.system_language)}）",
                    ""
                )
                // Tapping a row only updates selectedLocale, which recomposes the list and moves
                // the check mark. Nothing is saved until Done.
                Row(
                    modifier = Modifier
                        .height(75.dp)
                        .clickable {
                            selectedLocale = it.locale
                        }
                        .padding(horizontal = 22.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "${it.language}${systemLanguageTag}",
                            style = typography.bodyLarge.copy(
                                color = secondary
                            )
                        )

                        Text(
                            text = it.desc,
                            style = typography.bodyLarge.copy(
                                color = onSurface
                            ),
                        )
                    }

                    // The weighted spacer takes the spare width and pushes the check mark to the
                    // row's end.
                    Spacer(modifier = Modifier.weight(1f, true))

                    // Compares language codes only, the same test used when the list was
                    // reordered.
                    if (selectedLocale?.language == it.locale.language) {
                        Image(
                            painter = painterResource(id = R.mipmap.res_icon_check),
                            contentDescription = null,
                        )
                    }
                }

                Divider(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    color = surface,
                )
            }
        }
    }
}
