package app.elvilio

/** Routes an incoming IFuseFile transaction code to the matching method of target. */
object FuseFileStub {
    suspend fun dispatch(target: IFuseFile, code: Int, args: Array<Any?>): Any? = when (code) {
        1 -> target.open()
        2 -> target.read(args[0] as Long, args[1] as Int)
        3 -> target.write(args[0] as Long, args[1] as ByteArray)
        4 -> target.flush()
        5 -> target.getSize()
        6 -> target.truncate(args[0] as Int)
        else -> throw IllegalArgumentException("Unknown method")
    }
}
