// Stand-in for CameraX (served, but its camera2 pipeline needs a camera device and native code that
// this host does not have), written from this app's callers: binds use cases to this host's camera
// (androidx.camera.core.HostCamera) for as long as the lifecycle owner lives.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.HostCamera;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        // Already resolved when returned, whereas CameraX completes this future once its camera
        // stack is initialized.
        future.set(INSTANCE);
        return future;
    }

    /**
     * Use cases work from this call until the owner is destroyed, whatever its state, whereas
     * CameraX runs them only while the owner is started.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        HostCamera camera = new HostCamera(selector);
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            useCase.bindTo(camera);
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                for (UseCase useCase : useCases) {
                    if (bound.remove(useCase)) useCase.bindTo(null);
                }
            }
        });
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.bindTo(null);
        }
        bound.clear();
    }
}
