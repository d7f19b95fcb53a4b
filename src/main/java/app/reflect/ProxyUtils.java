/*
 * Builds dynamic proxies that forward interface calls to a wrapped object. handlerFor wraps the
 * target, and newProxy pairs an interface with that handler. On each call, the handler reloads the
 * method's declaring class through the target's class loader, looks up the same name and parameter
 * types, and invokes that method on the target. Failures are rethrown without a checked-exception
 * declaration, so callers see the target's own exception. containsOrDev also matches a ":dev" tag
 * on eng and userdebug builds.
 */
package app.reflect;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {

    /**
     * Gives null for a null handler. The proxy class is defined in ProxyUtils' class loader, so
     * iface must be visible from that loader.
     */
    public static <T> T newProxy(Class<T> iface, InvocationHandler handler) {
        if (handler == null) return null;
        return iface.cast(Proxy.newProxyInstance(
                ProxyUtils.class.getClassLoader(),
                new Class[]{iface},
                handler
        ));
    }

    public static InvocationHandler handlerFor(final Object original) {
        if (original == null) return null;
        return new ProxyInvocationHandler(original);
    }

    /**
     * For tag "ads" on a userdebug build, a list holding only "ads:dev" gives true. On a user
     * build the same list gives false. A null list throws NullPointerException.
     */
    public static boolean containsOrDev(Collection<String> list, String tag) {
        if (list.contains(tag)) return true;
        if (isDebugBuild()) {
            return list.contains(tag + ":dev");
        }
        return false;
    }

    private static boolean isDebugBuild() {
        String buildType = Build.TYPE;
        return "eng".equals(buildType) || "userdebug".equals(buildType);
    }

    // throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at each call site, so this unchecked cast is erased
        // and the original throwable propagates unchanged. The throw in front of each call only
        // satisfies the compiler.
        throw (T) t;
    }

    public static Method resolveMethod(Method method, ClassLoader loader) {
        try {
            // With initialize true, the class's static initializers run if they have not run yet.
            Class<?> ownerCls = Class.forName(
                    method.getDeclaringClass().getName(),
                    true,
                    loader
            );
            Class<?>[] paramTypes = method.getParameterTypes();
            // getDeclaredMethod finds only methods declared on that class, not inherited ones. A
            // missing class or method leaves through rethrow as the original checked exception.
            return ownerCls.getDeclaredMethod(method.getName(), paramTypes);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static class ProxyInvocationHandler implements InvocationHandler {
        private final Object target;

        public ProxyInvocationHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            try {
                // Proxy also routes equals, hashCode and toString calls through this method, so
                // those resolve against the target too.
                ClassLoader loader = target.getClass().getClassLoader();

                try {
                    Method realMethod = resolveMethod(method, loader);
                    // A non-public method makes invoke throw IllegalAccessException, which the
                    // next catch wraps.
                    return realMethod.invoke(target, args);
                } catch (InvocationTargetException ite) {
                    // Unwrapping means the proxy throws whatever the target method threw, not the
                    // reflective wrapper.
                    throw ite.getTargetException();
                } catch (ReflectiveOperationException ex) {
                    // This also catches the ClassNotFoundException or NoSuchMethodException
                    // rethrown out of resolveMethod.
                    throw new RuntimeException("Reflection failed for method " + method, ex);
                }
            } catch (Throwable t) {
                // Rethrows the wrapped RuntimeException or the target's exception unchanged, with
                // no checked-exception declaration.
                throw rethrow(t);
            }
        }
    }
}
