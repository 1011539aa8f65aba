/*
 * Sets up process-wide state when the app starts and supplies the app's Coil image loader.
 * onCreate installs a crash handler and keeps the previous default handler, initializes encrypted
 * session storage, passes a crash report upload task together with the IO dispatcher, then sets up
 * the session lifecycle observer and the voice audio focus and headset callbacks. newImageLoader
 * builds an OkHttp client that carries AuthInterceptor and registers data-URI fetching and SVG
 * decoding, so every image load goes through that client.
 */
package com.beltedex.android;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.f0_2;

import app.session.CrashReportUploadTask;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.ImageLoaderFactory;
import coil.decode.SvgDecoder;

import com.beltedex.shared.util.DevTls;
import com.beltedex.shared.util.VoiceAudioFocus;
import com.beltedex.shared.util.VoiceCallAudioMode;

import peltetro.model.SerializerInitializer;

import okhttp3.OkHttpClient;

import pa.a0_2;
import pa.j0_2;

import app.review.ReviewComponents;

import app.session.CrashHandler;
import app.session.DataUriFetcherFactory;
import app.session.AuthInterceptor;
import app.session.SessionLifecycle;
import app.session.SessionLifecycleObserver;
import app.session.SessionManager;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * BelteDex Android app entry point.
 */
public final class BelteDexApp extends Application implements ImageLoaderFactory {

    /**
     * Coil calls this hook on an Application that implements ImageLoaderFactory when the app's
     * shared loader is first needed.
     */
    @Override
    public ImageLoader newImageLoader() {
        AuthInterceptor authInterceptor = new AuthInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(authInterceptor);
        // This must run before build(), because the client takes its settings from the builder at
        // build time.
        DevTls.INSTANCE.installDevTrust(builder, false);
        OkHttpClient okHttp = builder.build();
        ComponentRegistry.Builder registry = new ComponentRegistry.Builder();
        // Registered for Uri data, so Coil passes Uri inputs to this fetcher factory.
        registry.add(new DataUriFetcherFactory(), Uri.class);
        registry.add(new SvgDecoder.Factory(false, 1, null));
        return new ImageLoader.Builder(this)
            .okHttpClient(okHttp)
            .components(registry.build())
            .crossfade(true)
            .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash instrumentation: the handler is installed before the rest of init,
        // keeping the previous default handler.
        ReviewComponents.appContext = getApplicationContext();
        // The old handler is read before the replacement on the next line; read afterwards, it
        // would be the CrashHandler itself.
        ReviewComponents.uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        Log.i("BelteDexCrash", "CrashHandler installed");
        // Initialize session storage.
        SharedPreferences prefs = SessionManager.prefs;
        SessionManager.initEncryptedPrefs(this);
        CoroutineDispatcher dispatcher = j0_2.a;
        // The upload task is created only after the crash handler is installed and the encrypted
        // prefs are initialized.
        a0_2.s(
            a0_2.a(kotlinx.coroutines.Dispatchers.getIO()),
            null,
            new CrashReportUploadTask(this),
            3
        );

        // App context for the session lifecycle, then register the
        // process lifecycle observer.
        CoroutineScope sessionScope = SessionLifecycle.scope;
        // The context is set before the observer is registered on the next line.
        SessionLifecycle.appContext = getApplicationContext();
        f0_2.q.n.addObserver(new SessionLifecycleObserver());
        VoiceAudioFocus voiceFocus = VoiceAudioFocus.INSTANCE;
        // The context is set before any of the loss, gain or headset callbacks are registered.
        voiceFocus.setAppContext(getApplicationContext());
        voiceFocus.setOnTransientLoss(new SerializerInitializer(14));
        voiceFocus.setOnLoss(new SerializerInitializer(15));
        voiceFocus.setOnGainAfterTransient(new SerializerInitializer(16));
        VoiceCallAudioMode.INSTANCE.setOnHeadsetRouteLost(new SerializerInitializer(17));
    }
}
