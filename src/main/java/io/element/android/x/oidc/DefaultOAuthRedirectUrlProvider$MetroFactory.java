/*
 * One factory class for eight bindings: kind selects what invoke builds, and the single provider
 * supplies the one dependency that binding needs. Each call fetches that dependency, casts it to
 * the expected type, null-checks it with getClass and constructs a new object, so a provider
 * yielding the wrong type throws ClassCastException and a null dependency throws
 * NullPointerException.
 */
package io.element.android.x.oidc;

import android.content.SharedPreferences;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.Factory;

import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore;
import io.element.android.libraries.pushproviders.symevik.SymeVikRemovedGatewayThrottler;
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore;
import io.element.android.libraries.textcomposer.imagepacks.NativeImageComposerCodec;
import io.element.android.libraries.voicerecorder.impl.audio.AudioConfig;
import io.element.android.services.apperror.impl.DefaultAppErrorStateService;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import io.element.android.x.merged.CreateKCallableVisitor;
import io.element.android.x.merged.FormBody;

public final class DefaultOAuthRedirectUrlProvider$MetroFactory implements Factory {

    // Selects which binding this factory creates.
    public final int kind;

    /**
     * Despite its name, this provider supplies a different type per kind: a string provider,
     * shared preferences, a coroutine scope, a data store factory, dispatchers or an audio config.
     */
    public final Provider stringProvider;

    public DefaultOAuthRedirectUrlProvider$MetroFactory(Provider stringProvider, int kind) {
        this.kind = kind;
        this.stringProvider = stringProvider;
    }

    @Override
    public Object invoke() {
        Function0 dependencyProvider = this.stringProvider;
        switch (kind) {

            case 0:
                AndroidStringProvider stringProvider = (AndroidStringProvider) dependencyProvider.invoke();
                stringProvider.getClass();
                return new DefaultOAuthRedirectUrlProvider(stringProvider);

            case 1:
                SharedPreferences preferences = (SharedPreferences) dependencyProvider.invoke();
                preferences.getClass();
                return new SharedPreferencesFirebaseStore(preferences);

            case 2:
                CoroutineScope scope = (CoroutineScope) dependencyProvider.invoke();
                scope.getClass();
                return new SymeVikRemovedGatewayThrottler(scope);

            case 3:
                DefaultPreferencesDataStoreFactory dataStoreFactory = (DefaultPreferencesDataStoreFactory) dependencyProvider.invoke();
                dataStoreFactory.getClass();
                return new DataStorePushClientSecretStore(dataStoreFactory);

            // The codec is created before the provider is invoked, and the literal 1 is passed to
            // FormBody.Builder along with the codec and the dispatchers.
            case 4:
                NativeImageComposerCodec codec = new NativeImageComposerCodec();
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) dependencyProvider.invoke();
                dispatchers.getClass();
                return new FormBody.Builder(1, codec, dispatchers);

            case 5:
                DefaultPreferencesDataStoreFactory preferencesFactory = (DefaultPreferencesDataStoreFactory) dependencyProvider.invoke();
                preferencesFactory.getClass();
                // Takes the same dependency type as case 3 but feeds it to FormBody.Builder
                // instead of a push store.
                return new FormBody.Builder(preferencesFactory);

            // The AudioConfig is only fetched and null-checked; the returned object ignores it and
            // is built from fixed arguments.
            case 6:
                ((AudioConfig) dependencyProvider.invoke()).getClass();
                return new CreateKCallableVisitor(23, false);

            // Covers kind 7 and any other value outside 0 to 6, including negatives.
            default:
                AndroidStringProvider errorStringProvider = (AndroidStringProvider) dependencyProvider.invoke();
                errorStringProvider.getClass();
                return new DefaultAppErrorStateService(errorStringProvider);

        }
    }
}
