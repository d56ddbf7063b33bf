/*
 * Shows the about screen. onCreate fills a WebView with an inline HTML page whose script animates
 * falling characters on a canvas. It then reads the app's version from the package manager into a
 * text label and gives the image a click listener built with this activity. All work happens once,
 * in onCreate.
 */
package com.android.inputmethodcommon;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylanguageapps.easyhindi.R;

public class Aboutus extends Activity
{
    private TextView versionText;
    private ImageView aboutImage;
    String versionName;
    String versionCode;


    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_screen);
            WebView webView = findViewById(R.id.webView);
            webView.setBackgroundColor(Color.TRANSPARENT);
            // The page's animation is driven entirely by script, so without JavaScript the canvas
            // stays blank.
            webView.getSettings().setJavaScriptEnabled(true);
            // The script waits for the jQuery ready event, and jQuery is fetched from a remote
            // URL, so the animation starts only if that load succeeds.
            // Array(300).join(0).split('') gives 299 entries, one y position per column, drawn at
            // x = index*30+10. Every 33 ms, draw paints 10% opaque black over the canvas so older
            // glyphs fade, and picks one of three fill colors at random. It then draws a random
            // character from the 33 code points starting at 2308 in each column, adding 30 to y
            // until y exceeds a random limit between 300 and 2608, then resetting it to 0.
            webView.loadDataWithBaseURL("file://android_asset/",
                    "<html>" +
                            "<head>" +
                            " <meta charset='utf-8'>" +
                            " <title>Easy Hindi</title>" +
                            "</head>" +
                            " <body>" +
                            " <div align='center'>" +
                            " <h3></h3>" +
                            " <canvas id='q' width='100%' height='100%'>Easy Urdu</canvas>" +
                            "<br/><br/> </div>" +
                            " <style>body {margin:0;padding:0;overflow: hidden;background-color: black;}</style>" +
                            "<script src='https://ajax.googleapis.com/ajax/libs/jquery/1.9.1/jquery.min.js' type='text/javascript'></script>" +
                            "<script>" +
                            "$(document).ready(function(){" +
                            "var s=window.screen;" +
                            "var width = (window.innerWidth > 0) ? window.innerWidth : screen.width;" +
                            "var height = window.innerHeight;" +
                            "var yPositions = Array(300).join(0).split('');" +
                            "var ctx=q.getContext('2d');" +
                            " ctx.canvas.width = window.innerWidth;" +
                            "ctx.canvas.height = window.innerHeight;" +
                            "var draw = function () {" +
                            " ctx.fillStyle='rgba(0,0,0,.1)';" +
                            " ctx.fillRect(0,0,width,height);" +
                            "var t = Math.floor(Math.random() * (3 - 1 + 1)) + 1;" +
                            " if(t == 1) {ctx.fillStyle='#FD9940';} else if(t == 2){ ctx.fillStyle='#FFFFFF';} else {ctx.fillStyle='#1C8718';}  " +
                            "ctx.font = '30pt Tahoma';" +
                            " yPositions.map(function(y, index){" +
                            " text = String.fromCharCode(2308+Math.random()*33);" +
                            " x = (index * 30)+10;" +
                            " q.getContext('2d').fillText(text, x, y);" +
                            " if(y > 300 + Math.random()*2308) { yPositions[index]=0; } else { yPositions[index] = y + 30; }" +
                            " });" +
                            "};" +
                            "RunMatrix();" +
                            "function RunMatrix(){if(typeof Game_Interval != 'undefined') clearInterval(Game_Interval); Game_Interval = setInterval(draw, 33);}" +
                            "function StopMatrix(){clearInterval(Game_Interval);}" +
                            "})" +
                            "</script>" +
                            "</body>" +
                            "</html>"
                    , "text/html", "utf-8", null);

        aboutImage = findViewById(R.id.aboutImage);
        versionText = findViewById(R.id.textView);
        // If the package lookup throws NameNotFoundException, the exception is ignored and both
        // version fields stay null.
        try
        {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionCode = Integer.toString(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }

        // The label reads "V" + name + " (" + code + ")"; for example, versionName 1.4 and
        // versionCode 14 give "V1.4 (14)".
        versionText.setText("V"+versionName+" ("+versionCode+")");
        // Raises the label in its parent's drawing order, so overlapping siblings cannot cover it.
        versionText.bringToFront();
        aboutImage.setOnClickListener(new AboutImageClickListener(this));
    }
}
