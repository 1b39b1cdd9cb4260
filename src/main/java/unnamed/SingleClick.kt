package unnamed

/** Marks a click handler whose call goes through AspectExecutor. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick
