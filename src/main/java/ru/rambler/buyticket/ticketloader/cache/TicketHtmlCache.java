/*
 * Downloads a ticket's HTML page, keeps it as a file in the private tickets directory and hands
 * back a file URL. load reuses an in-flight request if there is one, otherwise an existing file,
 * and otherwise starts fetchTicketHtml. fetchTicketHtml enqueues an OkHttp call, saves the body
 * and applies cache(), so all subscribers share one request. The cache map holds only in-flight
 * requests keyed by ticket code, and their entries are removed on success or error.
 */
package ru.rambler.buyticket.ticketloader.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.rambler.buyticket.data.error.ApiRuntimeException;
import ru.rambler.buyticket.data.error.InvalidDataException;
import ru.rambler.buyticket.data.vo.EventInfo;

public class TicketHtmlCache {
    /**
     * Keys come from EventInfo.getCode() and values are the shared request Observables. Entries
     * are added on the subscribing thread and removed on OkHttp callback threads, which is why the
     * map is concurrent.
     */
    final Map<String, rx.Observable<String>> cache = new ConcurrentHashMap<>();
    private final Context context;
    final OkHttpClient httpClient;

    public TicketHtmlCache(Context context, OkHttpClient okHttpClient) {
        this.context = context;
        this.httpClient = okHttpClient;
    }

    public rx.Observable<String> load(final EventInfo ticket, final boolean forceRefresh) {
        // switchIfEmpty fires only when SubscribeAction emitted nothing, and defer starts the
        // fetch at subscription time rather than when load is called.
        return rx.Observable.create(SubscribeAction.create(this, ticket, forceRefresh))
                .switchIfEmpty(rx.Observable.defer(LoadCachedCallable.create(this, ticket)))
                .flatMap(IdentityFunc.create())
                .map(RemoveKeyFunc.create(this, ticket));
    }

    final rx.Observable<String> fetchTicketHtml(final EventInfo ticket) {
        // cache() replays the single result or error to every subscriber of this Observable, which
        // is why the error hook must remove it from the map.
        return rx.Observable.create(NetworkFetchAction.create(this, ticket))
                .map(SaveResponseFunc.create(this, ticket))
                .doOnError(RemoveOnErrorAction.create(this, ticket))
                .cache();
    }

    // Entry points for the helper classes, so the callback and the file writing stay private.
    static void enqueueRequest(TicketHtmlCache cache, EventInfo ticket, rx.Subscriber subscriber) {
        // Request.Builder.url throws IllegalArgumentException for a string that is not an HTTP or
        // HTTPS URL, and that exception is raised inside the OnSubscribe.
        Request request = new Request.Builder()
                .url(ticket.getUrl())
                .build();

        // enqueue runs asynchronously, so the subscriber receives its events on an OkHttp
        // dispatcher thread.
        cache.httpClient.newCall(request)
                .enqueue(new ResponseCallback(subscriber));
    }

    static String handleResponse(TicketHtmlCache cache, EventInfo ticket, Response response) {
        return cache.saveResponse(response, ticket);
    }

    private String saveResponse(Response response, EventInfo ticket) {
        File file = getTicketFile(ticket, context);

        FileOutputStream oStream = null;
        try {
            oStream = new FileOutputStream(file);
            // bytes() reads the whole body into memory before anything is written.
            oStream.write(response.body().bytes());
            oStream.flush();
        } catch (IOException e) {
            // a failed write leaves no partial or older file behind
            file.delete();
            // The IOException is replaced, so callers see only this message.
            throw new ApiRuntimeException("HTML file not saved");
        } finally {
            if (oStream != null) {
                try {
                    // A failure to close is ignored, and the existence check below still decides
                    // the outcome.
                    oStream.close();
                } catch (IOException ignore) {
                }
            }
        }

        // After a completed write, success is judged by the file existing.
        if (!isCached(ticket))
            throw new ApiRuntimeException("HTML file not saved");
        return getFileUrl(ticket);
    }

    public String getFileUrl(EventInfo ticket) {
        String path = getTicketFile(ticket, context).toString();
        return !path.startsWith("file://") ?
                "file://".concat(path) :
                path;
    }

    private static File getTicketFile(EventInfo ticket, Context context) {
        // getDir already creates the directory when it is missing, so mkdirs only matters if the
        // directory has since been removed.
        File path = context.getDir("tickets", Context.MODE_PRIVATE);
        path.mkdirs();
        // The file name is the ticket code plus .html, so two tickets with the same code share one
        // file.
        return new File(path, ticket.getCode().concat(".html"));
    }

    public boolean isCached(EventInfo ticket) {
        return getTicketFile(ticket, context).exists();
    }

    public boolean deleteCached(EventInfo ticket) {
        File dir = context.getDir("tickets", Context.MODE_PRIVATE);
        File file = new File(dir, ticket.getCode().concat(".html"));
        // Returns false both when there is no file and when the delete fails. The in-memory map is
        // left untouched.
        return file.exists() && file.delete();
    }

    private static class ResponseCallback implements Callback {

        private final rx.Subscriber<? super Response> subscriber;

        ResponseCallback(rx.Subscriber<? super Response> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Network failures go straight to onError, and RemoveOnErrorAction then drops the map
            // entry.
            subscriber.onError(e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // A non-2xx response is reported as an error without reading the body.
            if (!response.isSuccessful()) {
                subscriber.onError(new IOException("Unexpected code " + response));
            } else if (!isTicketHost(response.request().url().host())) {
                subscriber.onError(new InvalidDataException());
            } else {
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        }
    }

    private static boolean isTicketHost(String url) {
        // Accepts either a bare host, as OkHttp's host() supplies, or a full URL.
        if (url == null) {
            return false;
        }
        String host = url;
        if (url.contains("://")) {
            try {
                // URI.getHost returns null for a URL without an authority, and the check below
                // handles that case.
                host = new java.net.URI(url).getHost();
            } catch (java.net.URISyntaxException e) {
                return false;
            }
        }
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.US);
        // Lowercasing with a fixed locale makes the comparison case-insensitive. The leading dot
        // in the suffix check accepts subdomains but rejects a host that merely ends in the same
        // letters.
        return host.equals("tickets.example") || host.endsWith(".tickets.example");
    }
}
