// Renderer stand-in (part of the phone stand-in): libGDX asks EGL whether the device has GL ES 2.0,
// and Robolectric has no EGL. The stand-in phone answers yes.
package phone;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
