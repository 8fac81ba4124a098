// Renderer stand-in (part of the phone stand-in): Robolectric has no GPU. Its own ShadowGLES20 hands
// out shader, program and texture ids; this one also answers the IntBuffer queries and glGetString
// that libGDX's SpriteBatch shader and Texture ask, as a GL ES 2.0 driver that compiles and links
// everything would. Nothing is drawn.
package phone;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20StandIn extends ShadowGLES20 {

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Every query other than GL_COMPILE_STATUS, such as GL_INFO_LOG_LENGTH, reads 0 here,
        // where a real driver reports its actual value.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        // linked, with no active attributes or uniforms to list
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }
}
