// Stand-in for RxHttp's AbstractParser (not served here): turns a response into T.
package rxhttp.wrapper.parse

import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class AbstractParser<T> {
    protected val mType: Type

    /** Takes T from the subclass, such as `object : AbstractParser<List<User>>() {}`. */
    protected constructor() {
        mType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    constructor(type: Type) {
        mType = type
    }

    @Throws(IOException::class)
    abstract fun onParse(response: Response): T
}
