// Stand-in for Google Play services' GoogleApiClient: connects to the device's Play services, which always
// succeeds; an auto-managed client connects when its activity starts and disconnects when it stops.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    private final List<ConnectionCallbacks> connectionCallbacks;
    private boolean connected;
    private final LifecycleEventObserver autoManager = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                connect();
            } else if (event == Lifecycle.Event.ON_STOP) {
                disconnect();
            }
        }
    };

    private GoogleApiClient(List<ConnectionCallbacks> connectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
    }

    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    return;
                }
                for (ConnectionCallbacks callbacks : connectionCallbacks) {
                    callbacks.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    /**
     * This only removes the lifecycle observer. Play services' stopAutoManage also disconnects the
     * client, but here the client stays connected.
     */
    public void stopAutoManage(@NonNull FragmentActivity activity) {
        activity.getLifecycle().removeObserver(autoManager);
    }

    public static final class Builder {
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private FragmentActivity autoManageActivity;

        public Builder(@NonNull Context context) {
        }

        /**
         * The API is ignored here, while Play services records each added API for the connection.
         */
        public Builder addApi(@NonNull Api api) {
            return this;
        }

        /**
         * The scope is ignored here, while Play services asks the user to grant each added scope.
         */
        public Builder addScope(@NonNull Scope scope) {
            return this;
        }

        public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        // Connecting to the device's Play services never fails, so failure listeners are never called.
        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * The client id and failure listener are ignored here. Play services keys the managed
         * client by the id and reports unresolved failures to the listener.
         */
        public Builder enableAutoManage(@NonNull FragmentActivity activity, int clientId,
                                        OnConnectionFailedListener unresolvedConnectionFailedListener) {
            autoManageActivity = activity;
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(connectionCallbacks);
            if (autoManageActivity != null) {
                autoManageActivity.getLifecycle().addObserver(client.autoManager);
            }
            return client;
        }
    }
}
