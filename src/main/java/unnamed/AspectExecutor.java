package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

/** Runs the click bodies that listeners hand over as join points. */
public class AspectExecutor {
    private static final AspectExecutor INSTANCE = new AspectExecutor();

    public static AspectExecutor aspectOf() {
        return INSTANCE;
    }

    public static AspectExecutor getInstance() {
        return INSTANCE;
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) {
        return execute(joinPoint);
    }

    public Object around(ProceedingJoinPoint joinPoint) {
        return execute(joinPoint);
    }

    public Object execute(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
