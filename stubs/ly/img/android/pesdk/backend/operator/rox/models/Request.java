/*
 * Stand-in for the editor host's request, which an operation hands on to the one before it. Recycled
 * requests are taken again by generateSourceRequest.
 */
package ly.img.android.pesdk.backend.operator.rox.models;

import java.util.ArrayDeque;

public final class Request implements Requested {
    private static final ArrayDeque<Request> POOL = new ArrayDeque<>();

    private int width;
    private int height;

    public Request(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A request for the source of an operation asked for the given frame. */
    public static Request generateSourceRequest(Requested requested) {
        Request request;
        synchronized (POOL) {
            request = POOL.poll();
        }
        if (request == null) {
            return new Request(requested.getWidth(), requested.getHeight());
        }
        request.width = requested.getWidth();
        request.height = requested.getHeight();
        return request;
    }

    public void recycle() {
        synchronized (POOL) {
            POOL.push(this);
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
