// Stand-in for okhttp's route, as kept in the failed-route set: identity is enough here.
package g4;

public final class w_2 {
}
