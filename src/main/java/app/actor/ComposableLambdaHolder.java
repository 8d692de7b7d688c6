package app.actor;

public abstract class ComposableLambdaHolder {

    /**
     * Each is built once at class initialization and then shared, wrapping a fixed lambda with its
     * own integer.
     */
    public static final Z.a_2 primaryLambda = new Z.a_2(false, 1112190860, ComposableLambdaFactory.PRIMARY);
    public static final Z.a_2 secondaryLambda = new Z.a_2(false, -297961260, ComposableLambdaFactory.SECONDARY);
    public static final Z.a_2 backButtonLambda = new Z.a_2(false, 686340708, ButtonBarLambda.backInstance);
    public static final Z.a_2 shareButtonLambda = new Z.a_2(false, -427612325, ButtonBarLambda.shareInstance);
}
