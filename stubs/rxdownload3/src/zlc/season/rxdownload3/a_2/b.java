/*
 * Stand-in for RxDownload3's RxDownload entry under its obfuscated name (zlc.season.rxdownload3.a_2.b),
 * not served. Downloads a mission's url with OkHttp into its folder on an io thread and reports the
 * state as a stream of statuses:
 *   a(mission, autoStart) - the mission's status stream (a plain P while waiting/running, then Q or f),
 *   a(mission)            - starts the download (a Maybe that completes once the download is started),
 *   b(mission)            - stops it; the returned Maybe's c() subscribes to it, the stop happens then.
 * Missions are told apart by url. A file already in place is not fetched again unless the mission says
 * to overwrite it.
 */
package zlc.season.rxdownload3.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload3.core.P;
import zlc.season.rxdownload3.core.Q;
import zlc.season.rxdownload3.core.f;
import zlc.season.rxdownload3.core.h;

public final class b {

    private static final Map<String, Task> TASKS = new HashMap<String, Task>();
    private static OkHttpClient client;

    private b() {
    }

    /** The mission's status stream; starts the download too when autoStart is true. */
    public static Flowable<P> a(h mission, boolean autoStart) {
        Task task = task(mission);
        task.resetIfIdle();
        if (autoStart) {
            task.start();
        }
        return task.status.onBackpressureLatest();
    }

    /** Starts the mission's download. */
    public static Maybe<Object> a(final h mission) {
        return Maybe.fromCallable(new java.util.concurrent.Callable<Object>() {
            @Override
            public Object call() {
                task(mission).start();
                return mission;
            }
        });
    }

    /** Stops the mission's download; call c() on the result to do it. */
    public static StopRequest b(h mission) {
        return new StopRequest(mission);
    }

    private static synchronized Task task(h mission) {
        Task task = TASKS.get(mission.getUrl());
        if (task == null) {
            task = new Task(mission);
            TASKS.put(mission.getUrl(), task);
        }
        return task;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** A stop request as returned by b(mission): c() (obfuscated name) subscribes to it. */
    public static final class StopRequest extends Maybe<Object> {
        private final h mission;

        StopRequest(h mission) {
            this.mission = mission;
        }

        @Override
        protected void subscribeActual(MaybeObserver<? super Object> observer) {
            observer.onSubscribe(Disposables.disposed());
            task(mission).stop();
            observer.onSuccess(mission);
        }

        /** Subscribes, i.e. stops the download now. */
        public Disposable c() {
            return subscribe();
        }
    }

    /** One mission's download and its status. */
    private static final class Task {
        final h mission;
        final FlowableProcessor<P> status = BehaviorProcessor.<P>createDefault(new P(0, -1)).toSerialized();
        private boolean running;
        private volatile boolean stopped;
        private volatile Call call;

        Task(h mission) {
            this.mission = mission;
        }

        synchronized void resetIfIdle() {
            if (!running) {
                status.onNext(new P(0, -1));
            }
        }

        synchronized void start() {
            if (running) {
                return;
            }
            running = true;
            stopped = false;
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    try {
                        download();
                    } finally {
                        synchronized (Task.this) {
                            running = false;
                            call = null;
                        }
                    }
                }
            });
        }

        void stop() {
            stopped = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        private void download() {
            File target = mission.getFile();
            if (target.isFile() && !mission.getOverwrite()) {
                status.onNext(new Q(target.length(), target.length()));
                return;
            }
            File folder = target.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                status.onNext(new f(0, -1, new IOException("cannot create " + folder)));
                return;
            }
            File partial = new File(target.getPath() + ".download");
            long done = 0;
            long total = -1;
            try {
                Call current = client().newCall(new Request.Builder().url(mission.getUrl()).build());
                call = current;
                if (stopped) {
                    current.cancel();
                }
                Response response = current.execute();
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + mission.getUrl());
                    }
                    total = body.contentLength();
                    status.onNext(new P(0, total));
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(partial);
                    try {
                        byte[] buffer = new byte[16 * 1024];
                        long reported = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (stopped) {
                                throw new IOException("stopped");
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            if (done - reported >= 64 * 1024) {
                                reported = done;
                                status.onNext(new P(done, total));
                            }
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    response.close();
                }
                if (target.exists() && !target.delete()) {
                    throw new IOException("cannot replace " + target);
                }
                if (!partial.renameTo(target)) {
                    throw new IOException("cannot move the download to " + target);
                }
                status.onNext(new Q(done, total < 0 ? done : total));
            } catch (IOException e) {
                partial.delete();
                if (stopped) {
                    status.onNext(new P(done, total));
                } else {
                    status.onNext(new f(done, total, e));
                }
            } catch (RuntimeException e) {
                partial.delete();
                status.onNext(new f(done, total, e));
            }
        }
    }
}
