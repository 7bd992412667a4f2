/*
 * Package-private enum naming five generator phases in this order.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

enum GeneratorPhase {

    PLACER,

    LOADER,

    PARSER,

    CONVERTER,

    UPDATE;

}
