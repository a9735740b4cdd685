/*
 * Stand-in for the GL renderer: a GL10 that accepts every call and draws nothing. glGenTextures
 * hands out distinct texture names; every other call returns zero, false or null.
 */
package stub.gl;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public class GLStub {
	public static GL10 create() {
		AtomicInteger names = new AtomicInteger();
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int n = (Integer) args[0];
						for (int i = 0; i < n; i++) {
							if (args[1] instanceof int[]) ((int[]) args[1])[(Integer) args[2] + i] = names.incrementAndGet();
							else ((IntBuffer) args[1]).put(names.incrementAndGet());
						}
					}
					Class<?> type = method.getReturnType();
					if (type == boolean.class) return false;
					if (type == int.class) return 0;
					if (type == float.class) return 0f;
					if (type == long.class) return 0L;
					return null;
				});
	}
}
