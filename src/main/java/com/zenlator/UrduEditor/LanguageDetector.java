/*
 * Names the app flavour by comparing the package name against six fixed package ids. Callers
 * branch on the returned string to choose category filters and welcome slides.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.util.Log;

public class LanguageDetector {
    // Maps the installed package to the app flavour name
    public static String getAppLanguage(Context context) {
        // When no package matches, the method logs an error and returns this message instead,
        // which equals none of the six flavour names.
        String value = "Application Id is not set!";
        if (context.getPackageName().equals("com.zenlator.easybrahui")) {
            return "EasyBrahui";
        }
        if (context.getPackageName().equals("com.zenlator.easypashto")) {
            return "EasyPashto";
        }
        if (context.getPackageName().equals("com.zenlator.easysindhi")) {
            return "EasySindhi";
        }
        if (context.getPackageName().equals("com.zenlator.easyurdu")) {
            return "EasyUrdu";
        }
        if (context.getPackageName().equals("com.mylanguageapps.easybangla")) {
            return "EasyBangla";
        }
        if (context.getPackageName().equals("com.mylanguageapps.easyhindi")) {
            return "EasyHindi";
        }
        Log.e("Alert!", "Application Id is not set!");
        return value;
    }
}
