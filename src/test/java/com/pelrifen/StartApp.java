package com.pelrifen;

import static org.junit.Assert.assertTrue;

import com.pelrifen.activities.LoginActivity;
import com.pelrifen.activities.SplashActivity;

import org.junit.Test;

/** The start (README): the launcher's SplashActivity on a new install, then the screen that comes up. */
public class StartApp extends AppTest {

    @Test
    public void start() {
        SplashActivity splash = launch(SplashActivity.class);
        advance(3000);
        LoginActivity screen = next(splash, LoginActivity.class);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " " + texts(screen));
        assertTrue(splash.isFinishing());
    }
}
