package unnamed;

/** Base of the report beans serialised to JSON (their own declared fields only). */
public class BaseResponse {
}
