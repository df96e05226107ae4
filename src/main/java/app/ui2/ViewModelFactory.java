/*
 * View-model factory that builds a ClientViewModel bound to the application for any request.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fennetix.elvilio.client.app.ClientApplication;

import app.usb.ClientViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ClientApplication app;

    public ViewModelFactory(ClientApplication clientApplication) {
        this.app = clientApplication;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        // The requested class is ignored, so asking this factory for any other view-model type
        // still returns a new ClientViewModel.
        return new ClientViewModel(this.app);
    }
}
