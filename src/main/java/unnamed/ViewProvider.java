/*
 * Provides the View held by a ViewModule and passes it through ProvisionChecks.checkNotNull before
 * returning it. get, getView and the static provideView all take this same path.
 */
package unnamed;

import android.view.View;

public final class ViewProvider implements InstanceFactory {
    public final ViewModule module;

    public ViewProvider(ViewModule module) {
        this.module = module;
    }

    public static ViewProvider create(ViewModule viewModule) {
        return new ViewProvider(viewModule);
    }

    public static View provideView(ViewModule viewModule) {
        View view = viewModule.getView();
        ProvisionChecks.checkNotNull(view);
        return view;
    }

    public final View getView() {
        return provideView(this.module);
    }

    @Override
    public final Object get() {
        View view = this.module.getView();
        ProvisionChecks.checkNotNull(view);
        return view;
    }
}
