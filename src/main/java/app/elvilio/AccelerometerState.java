package app.elvilio;

public final class AccelerometerState {
    public final SensorValue gravity;
    public float minSpeed;
    public float maxSpeed;
    public final SensorValue velocity;
    public final SensorValue position;
    public float angle;

    public AccelerometerState() {
        // Reading the field makes sure SensorSimulation is initialized first.
        SensorConfig config = SensorSimulation.defaultConfig;
        // minSpeed and maxSpeed both start at 5, so they form a single value until one of them is
        // changed. angle starts at 0.
        this.gravity = new SensorValue(0.0f, 0.0f, 9.8f);
        this.minSpeed = 5.0f;
        this.maxSpeed = 5.0f;
        this.velocity = new SensorValue();
        this.position = new SensorValue();
    }
}
