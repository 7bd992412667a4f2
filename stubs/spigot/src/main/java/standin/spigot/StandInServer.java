package standin.spigot; public class StandInServer { public static void main(String[] a){} }
