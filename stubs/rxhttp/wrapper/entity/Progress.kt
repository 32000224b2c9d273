// Stand-in for RxHttp's Progress (not served here): a download's percentage and bytes.
package rxhttp.wrapper.entity

class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
