// Stand-in for RxHttp's ParameterizedTypeImpl (not served here): ParameterizedTypeImpl[Raw, Arg]
// is the type Raw<Arg>.
package rxhttp.wrapper.entity

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ParameterizedTypeImpl {
    operator fun get(rawType: Type, actualType: Type): ParameterizedType =
        Types.newParameterizedType(rawType, actualType)
}
