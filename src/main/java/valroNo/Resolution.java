package valroNo;

//Resolution des jets de des

public class Resolution
{

/**
 * Set during a reroll after a double 10, so a double 1 in that reroll doesn't end the roll.
 */
static boolean open=false;//vrai pendant la relance qui suit un double 10

/**
 * Rolls 2d10. A double 10 adds another roll, recursively. For example, 10+10 then 4+6 gives 30.
 */
public static int roll()
 {//renvoi le resultat d'un jet de 2d10, relance sur un double 10
            int d1=((int)(Math.random() * 10))+1;
	    int d2=((int)(Math.random() * 10))+1;
	    int result=d1+d2;
	    if(d1==1 && d2==1 && open==false){return result;}
	    if(d1==10 && d2==10 ){open=true; result=result+roll();}
	    open=false;
    return result;
 }//fin roll

/**
 * The difference of two scaled rolls. For example, a=3, b=2 with rolls 10 and 12 gives 30-24 = 6.
 */
public static int tirage_vs_resist(int a, int b)
 {
 //renvoi le resultat d'une action: attaque, penetration armure, etc
 int marge=(a*roll())-(b*roll());
 return marge;
 }//fin tirage_vs_resist

public static int tirage_vs_diff(int a, int b)
 {
 //quand la resistance est une constante, comme un chiffre de difficulte
 int marge= (a*roll())-b;
 return marge;
 }//fin tirage_vs_diff

}//fin class
