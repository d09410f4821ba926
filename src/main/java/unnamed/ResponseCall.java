package unnamed;

/** An HTTP call answering with a body of type T (Retrofit's Call). */
public interface ResponseCall<T> extends retrofit2.Call<T> {
}
