// Stand-in for the Baubles API 1.12.2: the kinds of bauble slot.
package baubles.api;

public enum BaubleType {
    BELT
}
