// androidx.navigation.NavController under the name the code calls (the holder k6.D_2.Nav: e =
// currentDestination, i = navigate(id, args, options)).
package p0

typealias s_2 = k6.D_2.Nav
