// Host stand-in (live-streaming host).
package com.example.configcenter;

/** The host's config centre: one current value per config class. */
public class Publess<T> {
    private static final java.util.Map<Class<?>, Publess<?>> ALL = new java.util.concurrent.ConcurrentHashMap<>();
    private T data;

    private Publess(T data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Publess<T> of(Class<T> type) {
        Publess<T> p = (Publess<T>) ALL.get(type);
        if (p == null) {
            try {
                p = new Publess<>(type.newInstance());
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
            ALL.put(type, p);
        }
        return p;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
