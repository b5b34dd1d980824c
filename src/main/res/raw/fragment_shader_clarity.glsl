precision mediump float;

varying vec2 v_texCoord;
uniform sampler2D u_image;
// The size of one texel in texture coordinates.
uniform vec2 u_pixelDimension;
uniform float u_clarity;
uniform mat4 u_colorMatrix;
uniform vec4 u_colorOffset;

void main() {
    vec4 source = texture2D(u_image, v_texCoord);

    // Local contrast: the pixel is pushed away from the mean of its neighbourhood.
    vec3 mean = vec3(0.0);
    for (int x = -2; x <= 2; x++) {
        for (int y = -2; y <= 2; y++) {
            mean += texture2D(u_image, v_texCoord + 2.0 * vec2(float(x), float(y)) * u_pixelDimension).rgb;
        }
    }
    mean /= 25.0;
    vec3 color = source.rgb + (source.rgb - mean) * u_clarity;

    color = (u_colorMatrix * vec4(color, source.a) + u_colorOffset).rgb;
    gl_FragColor = vec4(clamp(color, 0.0, 1.0), source.a);
}
