// Stand-in for Crashlytics: no crash reporting service is reached.
package com.crashlytics.android;

public class Crashlytics {
}
