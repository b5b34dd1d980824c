precision mediump float;

varying vec2 v_texCoord;
uniform sampler2D u_image;
// Exposure, saturation, contrast and brightness as one matrix, column-major, and its offset.
uniform mat4 u_colorMatrix;
uniform vec4 u_colorOffset;
uniform float u_gamma;
uniform float u_shadows;
uniform float u_highlights;
uniform float u_blacks;
uniform float u_whites;
uniform float u_temperature;

void main() {
    vec4 source = texture2D(u_image, v_texCoord);
    vec3 color = clamp((u_colorMatrix * source + u_colorOffset).rgb, 0.0, 1.0);

    color = pow(color, vec3(1.0 / u_gamma));

    // Shadows lift or lower the dark tones, highlights the bright ones.
    float luminance = dot(color, vec3(0.299, 0.587, 0.114));
    float shadowWeight = (1.0 - luminance) * (1.0 - luminance);
    float highlightWeight = luminance * luminance;
    color += 0.5 * (u_shadows * shadowWeight + u_highlights * highlightWeight);

    // Blacks move the black point, whites the white point.
    float blackPoint = -0.25 * u_blacks;
    float whitePoint = 1.0 - 0.25 * u_whites;
    color = (color - blackPoint) / (whitePoint - blackPoint);

    // Warmer above 0, cooler below.
    color += vec3(0.1, 0.0, -0.1) * u_temperature;

    gl_FragColor = vec4(clamp(color, 0.0, 1.0), source.a);
}
