/*
 * Holds the motion state of a simulated accelerometer: gravity, a speed range, velocity, position
 * and an angle. Both speed limits start at 5, and velocity and position are built from 0.
 */
package app.elvilio;

public final class AccelerometerState {
    public final Vec3 gravity;
    public float minSpeed;
    public float maxSpeed;
    public final Vec3 velocity;
    public final Vec3 position;
    public float angle;

    public AccelerometerState() {
        // Reading the field makes sure SensorSimulation is initialized first.
        SensorConfig config = SensorSimulation.defaultConfig;
        this.gravity = new Vec3(9.8f);
        this.minSpeed = 5.0f;
        this.maxSpeed = 5.0f;
        this.velocity = new Vec3(0.0f);
        this.position = new Vec3(0.0f);
    }
}
