/*
 * A bottom sheet that offers three theme choices as radio buttons. On creation it checks the
 * button for the theme passed in. A tap on any button checks that button, reports the chosen
 * ThemeType through the callback and dismisses the sheet. radioClicked keeps exactly one button
 * checked by clearing all three first.
 */
package com.welvivio.myblog.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.welvivio.myblog.databinding.FragmentChangeThemeSheetBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeThemeSheet(
    private val currentTheme: ThemeType = ThemeType.SYSTEM,
    private val themeTypeClicked: (themeType: ThemeType) -> Unit = {}
) : Hilt_ChangeThemeSheet() {

    private var binding: FragmentChangeThemeSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeThemeSheetBinding.inflate(inflater, container, false)
        val view = binding!!.root
        initViews()
        return view
    }


    // Unlike the other sheets, this one clears the binding only when the fragment is destroyed,
    // not when its view is.
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun initViews() {
        binding?.apply {
            when (currentTheme) {
                ThemeType.SYSTEM -> {
                    radioClicked(systemThemeRadio)
                }
                ThemeType.DARK -> {
                    radioClicked(darkThemeRadio)
                }
                ThemeType.LIGHT -> {
                    radioClicked(lightThemeRadio)
                }
            }

            // Each tap runs in this order: update the check marks, report the choice, then
            // dismiss, so the callback runs before the sheet closes.
            systemThemeRadio.setOnClickListener {
                radioClicked(systemThemeRadio)
                themeTypeClicked(ThemeType.SYSTEM)
                dismiss()
            }
            darkThemeRadio.setOnClickListener {
                radioClicked(darkThemeRadio)
                themeTypeClicked(ThemeType.DARK)
                dismiss()
            }
            lightThemeRadio.setOnClickListener {
                radioClicked(lightThemeRadio)
                themeTypeClicked(ThemeType.LIGHT)
                dismiss()
            }
        }
    }

    // Unchecks every radio before checking the given one, so the single-choice state does not
    // depend on a RadioGroup; the binding must be set.
    private fun radioClicked(radioView: RadioButton) {
        binding!!.apply {
            systemThemeRadio.isChecked = false
            darkThemeRadio.isChecked = false
            lightThemeRadio.isChecked = false

            radioView.isChecked = true
        }
    }

}
