package app.actor;

/**
 * Keeps two static Z.a_2 objects, each built once around a ButtonBarLambda instance.
 */
public abstract class ComposableLambdaHolder {

    public static final Z.a_2 backButtonLambda = new Z.a_2(false, 686340708, ButtonBarLambda.backInstance);
    public static final Z.a_2 shareButtonLambda = new Z.a_2(false, -427612325, ButtonBarLambda.shareInstance);
}
