/*
 * Starts the app as a Capacitor bridge activity whose window is switched to edge-to-edge drawing
 * before the bridge initializes.
 */
package com.renvalio.app;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Active l'affichage edge-to-edge avant l'initialisation du bridge.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
    }
}
