/*
 * Keeps one serialized subject that every post feeds. Its single subscription runs each event on
 * the main thread, directly or through a Handler. register collects a subscriber's annotated
 * methods by reflection, and dispatch calls each method whose parameter type accepts the event.
 * Only objects registered when the event is dispatched receive it.
 */
package cn.com.elrotor.composebase.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: each posted event goes, on the main thread, to every {@link Subscribe} method of the
 * registered objects whose parameter type accepts it.
 */
public class RxBus {
    private static volatile RxBus instance;

    /**
     * Serialized, so post may be called from several threads at once.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private RxBus() {
        // An event posted from a background thread reaches subscribers later, on the main looper's
        // queue.
        bus.subscribe(event -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatch(event);
            } else {
                mainHandler.post(() -> dispatch(event));
            }
        });
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        // Walks up to, but not into, Object, so inherited annotated methods are found too.
        // setAccessible lets private ones be called. A method with any other parameter count is
        // skipped.
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        // Registering the same object again replaces its method list, so its methods are not
        // called twice.
        subscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    private void dispatch(Object event) {
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                // isInstance also matches subtypes, so one event can reach several methods of the
                // same subscriber.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // A subscriber's exception arrives wrapped in InvocationTargetException;
                        // it is logged and the other methods still run.
                        Log.e("RxBus", "dispatch " + event + " to " + method, e);
                    }
                }
            }
        }
    }
}
