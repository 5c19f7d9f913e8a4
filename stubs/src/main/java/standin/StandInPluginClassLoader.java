// Stand-in for the Paper server's plug-in class loader: loads a plug-in jar, and finds classes of the other plug-ins' jars.
package standin;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInPluginClassLoader extends URLClassLoader {

    private static final List<StandInPluginClassLoader> LOADERS = new CopyOnWriteArrayList<>();

    public StandInPluginClassLoader(File jar, ClassLoader parent) throws MalformedURLException {
        super(new URL[] {jar.toURI().toURL()}, parent);
        LOADERS.add(this);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try {
            return findOwnClass(name);
        } catch (ClassNotFoundException exp) {
            for (StandInPluginClassLoader other : LOADERS) {
                if (other == this) {
                    continue;
                }
                try {
                    return other.findOwnClass(name);
                } catch (ClassNotFoundException ignored) {
                }
            }
            throw exp;
        }
    }

    private Class<?> findOwnClass(String name) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : super.findClass(name);
        }
    }

    @Override
    public void close() {
        LOADERS.remove(this);
        try {
            super.close();
        } catch (IOException ignored) {
        }
    }
}
