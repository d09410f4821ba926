/*
 * Draws video frames that arrive through a SurfaceTexture as one textured quad with OpenGL ES 2.0,
 * scaled so the video covers the view at its own aspect ratio and panned by clamped offsets.
 * onSurfaceCreated must run first on the GL thread to create the external texture, shader program
 * and vertex buffers; onSceneReady then wraps that texture in a SurfaceTexture and gives the
 * player a Surface. onFrameUpdate, onViewportChanged and onScroll record video size and rotation,
 * view size and offsets, and each rebuilds mvpMatrix only when a value changed. onDrawFrame
 * compares a counter bumped by the frame-available listener with its own to decide whether to
 * latch a new frame.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.obraren.wallpapersdk.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import static android.opengl.GLES20.*;

public class VideoTextureRenderer extends BaseGlRenderer {

    private static final String TAG = StringDecoder.decode("");
    /**
     * Used for direct-buffer sizes, GL upload byte counts and attribute strides.
     */
    private static final int BYTES_PER_FLOAT = 4;
    private static final int BYTES_PER_INT = 4;

    private int program = 0;
    private int mvpMatrixLocation = 0;

    private int positionLocation = 0;
    /**
     * Clip-space corners in the order bottom-left, top-left, bottom-right, top-right, uploaded
     * once into vboIds[0].
     */
    private final FloatBuffer vertexBuffer;

    private int texCoordLocation = 0;
    /**
     * Texture coordinates in vertexBuffer's order, with t running opposite to y: the bottom-left
     * vertex samples (0, 1) and the top-left samples (0, 0).
     */
    private final FloatBuffer texCoordBuffer;

    /**
     * Indices 0,1,2 and 3,2,1 split the quad into two triangles along the 1–2 diagonal; its
     * capacity, 6, is the draw count.
     */
    private final IntBuffer indexBuffer;

    /**
     * GL buffer names: [0] positions, [1] texture coordinates, [2] indices.
     */
    private final int[] vboIds;
    private final int[] textureIds;
    private SurfaceTexture surfaceTexture = null;
    /**
     * Column-major 4x4 as android.opengl.Matrix lays it out, uploaded on every draw.
     */
    private final float[] mvpMatrix;

    private int viewWidth = 0;
    private int viewHeight = 0;

    private int videoWidth = 0;
    private int videoHeight = 0;
    private int rotation = 0;

    private float offsetX = 0.0f;
    private float offsetY = 0.0f;

    private float maxOffsetX = 0.0f;
    private float maxOffsetY = 0.0f;

    /**
     * The listener increments framesAvailable and onDrawFrame increments framesUpdated; their
     * difference is the number of frames not yet latched.
     */
    private long framesAvailable = 0;
    private long framesUpdated = 0;

    public VideoTextureRenderer(@NonNull Context context) {
        super(context);
        // Allocate GL buffers
        vertexBuffer = ByteBuffer.allocateDirect(8 * BYTES_PER_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) vertexBuffer.put(new float[]{
                -1.0f, -1.0f,
                -1.0f, 1.0f,
                1.0f, -1.0f,
                1.0f, 1.0f
        })).position(0);

        texCoordBuffer = ByteBuffer.allocateDirect(8 * BYTES_PER_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) texCoordBuffer.put(new float[]{
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f
        })).position(0);

        indexBuffer = ByteBuffer.allocateDirect(6 * BYTES_PER_INT)
                .order(ByteOrder.nativeOrder()).asIntBuffer();
        ((Buffer) indexBuffer.put(new int[]{
                0, 1, 2,
                3, 2, 1
        })).position(0);

        // Save vbo ids and texture id for later usage
        vboIds = new int[3];
        textureIds = new int[1];

        // Create a model view projection matrix and initialize to identity
        mvpMatrix = new float[]{
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        };
    }

    /**
     * Starting again from identity keeps repeated calls from compounding.
     */
    private void updateMatrix() {
        for (int i = 0; i < 16; i++) {
            mvpMatrix[i] = 0;
        }

        mvpMatrix[0] = 1.0f;
        mvpMatrix[5] = 1.0f;
        mvpMatrix[10] = 1.0f;
        mvpMatrix[15] = 1.0f;

        // The relatively wider source decides the stretched axis: the video fills the view and
        // overflows on that axis, e.g. a 1920x1080 video on a 1080x1920 view scales x by 1.778 /
        // 0.5625 ≈ 3.16. scaleM, rotateM and translateM each post-multiply, so vertices are
        // translated, then rotated, then scaled, and the offset is in the quad's unscaled units.
        if ((float) videoWidth / (float) videoHeight >= (float) viewWidth / (float) viewHeight) {
            ShaderUtil.log(TAG, StringDecoder.decode(""));
            Matrix.scaleM(mvpMatrix, 0, (float) videoWidth / (float) videoHeight
                    / ((float) viewWidth / (float) viewHeight), 1.0f, 1.0f);
            if ((rotation % 360) != 0) {
                Matrix.rotateM(mvpMatrix, 0, -rotation, 0.0f, 0.0f, 1.0f);
            }
            Matrix.translateM(mvpMatrix, 0, offsetX, 0.0f, 0.0f);
        } else {
            ShaderUtil.log(TAG, StringDecoder.decode(""));
            Matrix.scaleM(mvpMatrix, 0, 1.0f, (float) videoHeight / (float) videoWidth
                    / ((float) viewHeight / (float) viewWidth), 1.0f);
            if ((rotation % 360) != 0) {
                Matrix.rotateM(mvpMatrix, 0, -rotation, 0.0f, 0.0f, 1.0f);
            }
            Matrix.translateM(mvpMatrix, 0, 0, offsetY, 0.0f);
        }
    }

    /**
     * The old SurfaceTexture is released and both counters restart at zero, so counts from it
     * cannot trigger updateTexImage on the new one.
     */
    private void setupSurfaceTexture() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        framesAvailable = 0;
        framesUpdated = 0;

        // Uses the texture name made in onSurfaceCreated, so that call must have run first.
        surfaceTexture = new SurfaceTexture(textureIds[0]);
        surfaceTexture.setDefaultBufferSize(videoWidth, videoHeight);
        surfaceTexture.setOnFrameAvailableListener(
                new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        // Only counts; the frame is latched later in onDrawFrame.
                        framesAvailable++;
                    }
                });
    }

    @Override
    public void onFrameUpdate(int width, int height, int rotation) {
        int _width = width;
        int _height = height;
        // A rotation not divisible by 180 swaps the dimensions: 1920x1080 at 90 becomes 1080 wide
        // by 1920 high.
        if ((rotation % 180) != 0) {
            _width = height;
            _height = width;
        }

        if (videoWidth != _width || videoHeight != _height || this.rotation != rotation) {
            videoWidth = _width;
            videoHeight = _height;
            this.rotation = rotation;

            ShaderUtil.log(TAG, String.format(Locale.US, StringDecoder.decode(""),
                    videoWidth, videoHeight));
            ShaderUtil.log(TAG, String.format(Locale.US, StringDecoder.decode(""), this.rotation));

            // Example: a 1920x1080 video on a 1080x1920 view gives maxOffsetX = (1 - 0.5625 /
            // 1.778) / 2 ≈ 0.342.
            maxOffsetX = (1.0f - ((float) viewWidth / (float) viewHeight)
                    / ((float) videoWidth / (float) videoHeight)) / 2.0f;
            maxOffsetY = (1.0f - ((float) viewHeight / (float) viewWidth)
                    / ((float) videoHeight / (float) videoWidth)) / 2.0f;

            updateMatrix();
        }
    }

    @Override
    public void onDrawFrame(GL10 glUnused) {
        // Nothing can be sampled until onSceneReady has created the SurfaceTexture.
        if (surfaceTexture == null) {
            return;
        }

        // Latch the latest frame.  If there isn't anything new yet, we'll just use the existing texture.
        if (framesUpdated < framesAvailable) {
            surfaceTexture.updateTexImage();
            framesUpdated++;
        }

        // Render frame
        glClear(GLES20.GL_COLOR_BUFFER_BIT);

        glUseProgram(program);
        glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);

        // With a VBO bound, the last argument is a byte offset (0) into it; stride is two floats,
        // 8 bytes.
        glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        glEnableVertexAttribArray(positionLocation);
        glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 2 * BYTES_PER_FLOAT, 0);

        glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        glEnableVertexAttribArray(texCoordLocation);
        glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 2 * BYTES_PER_FLOAT, 0);

        glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, vboIds[2]);
        glDrawElements(GLES20.GL_TRIANGLES, indexBuffer.capacity(), GLES20.GL_UNSIGNED_INT, 0);

        // Resetting bindings to zero leaves no program, buffer or enabled attribute behind for
        // other GL code on this context.
        glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        glDisableVertexAttribArray(texCoordLocation);
        glDisableVertexAttribArray(positionLocation);
        glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        glUseProgram(0);
    }

    @Override
    public void onSurfaceChanged(GL10 glUnused, int width, int height) {
        // Only the GL viewport changes here; the aspect math uses the sizes passed to
        // onViewportChanged.
        glViewport(0, 0, width, height); // Adjust the viewport based on geometry changes
    }

    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
        // Both index triangles wind clockwise, so culling under the default counter-clockwise
        // front face would drop them; depth and blending serve no purpose for one opaque quad.
        glDisable(GL_DEPTH_TEST);
        glDepthMask(false);
        glDisable(GL_CULL_FACE);
        glDisable(GL_BLEND);

        // Generate a single texture ID
        glGenTextures(textureIds.length, textureIds, 0);

        // Set up the video texture for Surface transport
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);

        // Configure the external texture
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        // External textures, which SurfaceTexture content needs, accept only CLAMP_TO_EDGE
        // wrapping.
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

        // Prepare video shaders
        program = ShaderUtil.createProgram(
                ShaderUtil.loadShader(context, GLES20.GL_VERTEX_SHADER, R.raw.vertex_20),
                ShaderUtil.loadShader(context, GLES20.GL_FRAGMENT_SHADER, R.raw.fragment_20));

        // Looked up once per GL context and reused by every onDrawFrame.
        mvpMatrixLocation = glGetUniformLocation(program, StringDecoder.decode(""));

        positionLocation = glGetAttribLocation(program, StringDecoder.decode(""));
        texCoordLocation = glGetAttribLocation(program, StringDecoder.decode(""));

        // Prepare buffers
        glGenBuffers(vboIds.length, vboIds, 0);

        glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[0]);
        // glBufferData copies the data into GL: 8 floats × 4 = 32 bytes here, 32 for texture
        // coordinates and 6 ints × 4 = 24 for indices.
        glBufferData(GLES20.GL_ARRAY_BUFFER, BYTES_PER_FLOAT * vertexBuffer.capacity(),
                vertexBuffer, GLES20.GL_STATIC_DRAW);
        glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboIds[1]);
        glBufferData(GLES20.GL_ARRAY_BUFFER, BYTES_PER_FLOAT * texCoordBuffer.capacity(),
                texCoordBuffer, GLES20.GL_STATIC_DRAW);
        glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // Index buffer
        glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, vboIds[2]);
        glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, BYTES_PER_INT * indexBuffer.capacity(),
                indexBuffer, GLES20.GL_STATIC_DRAW);
        glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

        // Set clear color to black
        glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    }

    @Override
    public void onViewportChanged(int width, int height) {
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;

            ShaderUtil.log(TAG, String.format(Locale.US, StringDecoder.decode(""), viewWidth, viewHeight));

            // Same formula as onFrameUpdate, since both limits depend on view and video aspect.
            maxOffsetX = (1.0f - ((float) viewWidth / (float) viewHeight)
                    / ((float) videoWidth / (float) videoHeight)) / 2.0f;
            maxOffsetY = (1.0f - ((float) viewHeight / (float) viewWidth)
                    / ((float) videoHeight / (float) videoWidth)) / 2.0f;

            updateMatrix();
        }
    }

    @Override
    public void onScroll(float dx, float dy) {
        // dx and dy are absolute offsets, not deltas: after clamping to ±max they replace offsetX
        // and offsetY, e.g. dx 0.5 with maxOffsetX 0.342 becomes 0.342.
        if (dx > maxOffsetX) {
            dx = maxOffsetX;
        }
        if (dx < -maxOffsetX) {
            dx = -maxOffsetX;
        }
        if (dy > maxOffsetY) {
            dy = maxOffsetY;
        }
        if (dy < -maxOffsetY) {
            dy = -maxOffsetY;
        }

        if (offsetX != dx || offsetY != dy) {
            offsetX = dx;
            offsetY = dy;

            ShaderUtil.log(TAG, String.format(Locale.US, StringDecoder.decode(""), offsetX, offsetY));

            updateMatrix();
        }
    }

    @Override
    public void onSceneReady(@NonNull BasePlayer player) {
        // Each call makes a fresh SurfaceTexture, so the player gets a new Surface every time.
        setupSurfaceTexture();
        player.setSurface(new Surface(surfaceTexture));
    }
}
