/*
 * Declares the camera-control remote interface, whose suspend calls take a Continuation. Because
 * begin$ is not a compile-time constant, the first read of Companion or begin$ initializes the
 * interface and runs begin$ once, registering ICamCtrl and CamCtrlProxy under their string names
 * in TypeRegistry.
 */
package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;

import app.registry.TypeRegistry;
import app.remote.RemoteInterface;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.Serializable;
import org.json.JSONException;

@Serializable(with = RemoteInterfaceSerializer.class)
public interface ICamCtrl extends RemoteInterface, CamCtrlCalls {
    DataSerializerFactory Companion = DataSerializerFactory.INSTANCE;
    boolean begin$ = begin$();

    Object captureFrame(Continuation continuation) throws JSONException;

    Object configureCamera(int id, String format, int width, int height, int fps, int orientation, Continuation continuation);

    Object openCamera(String camId, Continuation continuation);

    static boolean begin$() {
        // Reading the map initializes ClassRegistry before anything is registered.
        ConcurrentHashMap typeMap = ClassRegistry.typeMap;
        f6.u_2 reflection = f6.t_2.a;
        // Each name maps to the value that reflection.b returns for its class.
        TypeRegistry.register("com.fennetix.elvilio.camera.ICamCtrl", reflection.b(ICamCtrl.class));
        TypeRegistry.register("com.fennetix.elvilio.camera.ICamCtrl$Proxy", reflection.b(CamCtrlProxy.class));
        return true;
    }

}
