/*
 * Stores one first-launch flag in a private shared-preferences file. The constructor opens the
 * file and creates one editor that is reused. setFirstTimeLaunch writes the flag through that
 * editor, and isFirstTimeLaunch reads it back.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstLaunchPrefs {

    int mode = Context.MODE_PRIVATE;
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public FirstLaunchPrefs(Context context){

        this.context=context;
        prefs = this.context.getSharedPreferences("easyurdu-editor-first-launch",mode);
        editor = prefs.edit();

    }



    public void setFirstTimeLaunch(boolean value){

        editor.putBoolean("IsFirstTimeLaunch",value);
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();

    }



    public boolean isFirstTimeLaunch(){

        // Returns true until setFirstTimeLaunch has stored a value.
        return prefs.getBoolean("IsFirstTimeLaunch",true) ;

    }
}
