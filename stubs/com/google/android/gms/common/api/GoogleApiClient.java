// Stand-in for Google Play services' GoogleApiClient, under the names the app calls: Builder.a(activity,
// listener) = enableAutoManage, a(api, options) = addApi, a() = build. It connects to nothing.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    private GoogleApiClient() {
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder a(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public Builder a(Api api, Object options) {
            return this;
        }

        public GoogleApiClient a() {
            return new GoogleApiClient();
        }
    }
}
