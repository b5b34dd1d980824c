precision mediump float;

varying vec2 v_texCoord;
uniform sampler2D u_image;
// The size of one texel in texture coordinates.
uniform vec2 u_pixelDimension;
uniform float u_sharpness;

void main() {
    vec4 source = texture2D(u_image, v_texCoord);

    // Unsharp mask: the pixel is pushed away from the blur of its four direct neighbours.
    vec3 blur = (texture2D(u_image, v_texCoord + vec2(u_pixelDimension.x, 0.0)).rgb
        + texture2D(u_image, v_texCoord - vec2(u_pixelDimension.x, 0.0)).rgb
        + texture2D(u_image, v_texCoord + vec2(0.0, u_pixelDimension.y)).rgb
        + texture2D(u_image, v_texCoord - vec2(0.0, u_pixelDimension.y)).rgb) * 0.25;
    vec3 color = source.rgb + (source.rgb - blur) * u_sharpness;

    gl_FragColor = vec4(clamp(color, 0.0, 1.0), source.a);
}
