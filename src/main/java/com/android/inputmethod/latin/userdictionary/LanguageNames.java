/*
 * Maps a locale tag to the language name shown to the user, worded in the current configuration's
 * locale; a null or empty tag instead yields the fixed all-languages string resource.
 */
package com.android.inputmethod.latin.userdictionary;

import android.content.Context;
import android.text.TextUtils;

import com.android.inputmethod.latin.common.LocaleUtils;
import com.mylanguageapps.easyhindi.R;

public class LanguageNames
{
    public static String localeDisplayName(Context ctx,String localeTag)
    {
        if(TextUtils.isEmpty(localeTag)){
            return ctx.getResources().getString(R.string.user_dict_settings_all_languages);
        }else{
            return LocaleUtils.forTag(localeTag).getDisplayName(ctx.getResources().getConfiguration().locale);
        }
    }
}
