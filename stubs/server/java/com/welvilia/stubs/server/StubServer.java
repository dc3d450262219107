// Stand-in backend (stubs/server): start, stop and test hooks of the server the app's AppService calls (127.0.0.1, port of api.base).
package com.welvilia.stubs.server;

import javax.management.JMException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import java.io.IOException;
import java.lang.management.ManagementFactory;

/**
 * The stand-in backend for the car-service app: an HTTP server on 127.0.0.1 at the port of {@code api.base} in
 * com/welvilia/manor/api/configs.properties, answering the 27 AppService calls from an in-memory store seeded from
 * stubserver/seed.json, and serving placeholder images and the update file.
 *
 * <p>In a test: {@code StubServer server = StubServer.start();}. It runs once per JVM: later calls return the running
 * one, also from another class loader (each Robolectric sandbox loads this class anew), because the running server is
 * registered in the JVM's platform MBean server and this class is only a handle on it. From a shell, {@link #main}
 * starts it and prints the address.
 */
public final class StubServer {
    private static final ObjectName NAME = name("com.welvilia.stubs.server:type=StubServer");
    private static final StubServer HANDLE = new StubServer();

    /** What the running server offers to handles in any class loader (JDK types only). */
    public interface Control {
        String getBaseUrl();

        String getImageHost();

        String setNewestVersion(float versionNo, String file);

        void reset();

        void stop();
    }

    private StubServer() {
    }

    /**
     * Starts the server once per JVM; a second call returns the running one. Fails with an IllegalStateException
     * naming the port when another process holds it.
     */
    public static StubServer start() {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        synchronized (mbs) {                       // one lock for every class loader in the JVM
            if (!mbs.isRegistered(NAME)) {
                Backend backend;
                try {
                    backend = new Backend();
                } catch (IOException e) {
                    throw new IllegalStateException("stand-in backend: cannot start", e);
                }
                try {
                    mbs.registerMBean(new StandardMBean(backend, Control.class), NAME);
                } catch (JMException e) {
                    backend.stop();
                    throw new IllegalStateException("stand-in backend: cannot register", e);
                }
            }
        }
        return HANDLE;
    }

    /** Stops the running server; a later {@link #start()} starts a fresh one from the seed. */
    public void stop() {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        synchronized (mbs) {
            if (!mbs.isRegistered(NAME)) return;
            invoke("stop");
            try {
                mbs.unregisterMBean(NAME);
            } catch (JMException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The address it answers on, e.g. http://127.0.0.1:8090. */
    public String baseUrl() {
        return (String) attribute("BaseUrl");
    }

    /**
     * Test hook: publishes a newer version, so getVersion answers it from now on. {@code file} is a full URL or a file
     * name served under /download/ (every name there serves the placeholder update file). Returns the update URL.
     */
    public String setNewestVersion(float versionNo, String file) {
        return (String) invoke("setNewestVersion", new Object[]{versionNo, file}, new String[]{"float", String.class.getName()});
    }

    /** Test hook: drops what calls wrote (members, questions, comments, commented marks) and reloads the seed. */
    public void reset() {
        invoke("reset");
    }

    public static void main(String[] args) throws InterruptedException {
        Backend.verbose = true;
        StubServer s = start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stand-in backend listening on " + s.baseUrl() + " (images from " + s.attribute("ImageHost")
                + "); Ctrl-C stops it");
        Thread.currentThread().join();
    }

    private Object attribute(String name) {
        try {
            return ManagementFactory.getPlatformMBeanServer().getAttribute(NAME, name);
        } catch (JMException e) {
            throw new IllegalStateException("stand-in backend is not running (StubServer.start())", e);
        }
    }

    private Object invoke(String op) {
        return invoke(op, new Object[0], new String[0]);
    }

    private Object invoke(String op, Object[] args, String[] signature) {
        try {
            return ManagementFactory.getPlatformMBeanServer().invoke(NAME, op, args, signature);
        } catch (MBeanException e) {
            Exception cause = e.getTargetException();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (JMException e) {
            throw new IllegalStateException("stand-in backend is not running (StubServer.start())", e);
        }
    }

    private static ObjectName name(String name) {
        try {
            return new ObjectName(name);
        } catch (JMException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
