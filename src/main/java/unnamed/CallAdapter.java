package unnamed;

import java.lang.reflect.Type;
import retrofit2.Call;

/** Adapts a call answering with R into the type T the API method returns. */
public interface CallAdapter<R, T> {
    /** The type the response body is converted to. */
    Type responseType();

    T adapt(Call<R> call);
}
