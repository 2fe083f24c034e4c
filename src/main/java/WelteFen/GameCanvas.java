/*
 * Runs a lane-based road game on a full-screen canvas. A background thread sleeps threadTime ms
 * and calls repaint, and paint both advances the game state and draws it, so every game step is
 * one paint. Each frame, backAnim scrolls the road, respawns the hurdle or pickup and the coin,
 * and tests collisions; createAnim steps the scenery animation; drawPlayer applies steering and
 * the fire sequence; drawpanel adds speed to the distance and draws the countdown, score, timer,
 * life bar and speedometer. Key handlers only set flags that the next frame reads. State is shared
 * with the midlet through midlet.param's ispaused and isResumable flags.
 */
package WelteFen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;


public class GameCanvas extends Canvas implements Runnable
{

/**
 * The run loops continue only while the running thread is the one stored here; clearing it ends
 * them.
 */
Thread gameThread;
/**
 * Supplies sounds, the display, the LSK/RSK key codes and the shared param flags.
 */
Skelton midlet;
RandomNum random_num;
ScreenCanvas sc;
Image backgnd1, backgnd2, backgnd3, player, playerL, playerR,fireBike, hurdle1,hurdle2,hurdle3,hurdle4,hurdle5,hurdle6,hurdle7,hurdle8;
Image Anim1,Anim2,Anim3,coin,coinGlow, playerPowerGlow,bar_Panel,lifeBarGreen,lifeBarRed,meter,metrAnim,menu,backblock,buttonBackgd;
Image okButton,yesButton,noButton,nextButton,stageClear;
/**
 * Digit images for the start countdown; only indices 0 to 3 are ever loaded.
 */
Image number[];

/**
 * readyFlag stays false during the start countdown and gates steering, the timer and hurdle
 * drawing.
 */
boolean imageCreated, readyFlag, lightTreeAnim,gameOverFlag,levelCompleteFlag,playerWinFlag;
/**
 * detection is true while the player overlaps the current hurdle or pickup; canLoseLife lets each
 * hurdle cost life at most once.
 */
boolean leftmove,rightmove,speedUp,playerBlink,detection,threadFlag = false,fireFlag,saving,showSeconHur,canLoseLife;
boolean isCoinCollected=false,isMagnetCollected=false,isInvincibleCollected =false,iscreatepowerUp;

/**
 * currValue is the distance covered, endValue the distance target, and time the seconds left on
 * the game clock.
 */
int width, height,endValue,currValue,speed,topX1, topX2,startTime,time,level;
/**
 * hurdleImgSize is the frame index into a hurdle's 4-frame strip, which grows as the hurdle nears
 * the player.
 */
int hurdleLane,playerX,playerY,playerMoveCount,hurdleX,hurdleY,hurdleType,hurdleImgSize,hurdleMovement,fireBikeFrame,fireCounter;
/**
 * threadTime is the sleep in ms between frames, so it sets the game's pace.
 */
int AnimCounter,AnimX,AnimX1,AnimY,AnimType,AnimImgSize,AnimMovement,coinX,coinY,roadAnimCount,threadTime,distIndicatorX,speedometer;
/**
 * tenstime and onestime hold the two digits of time; lifeCount is the number of green life
 * segments left.
 */
int tenstime,onestime,readyCounter,hurdleCounter,lifeCount,coinLane,CoinMovement,coinCount,delayCounter=0,animStartSide,anim1Counter=0;
int moveX,coinFrame=0;
boolean showNextAnim=true,isglowCoincollector=false;

public GameCanvas(Skelton parent)
{
setFullScreenMode(true);

midlet =parent;

random_num = new RandomNum();

sc =new ScreenCanvas(parent);

setValue();

}
/**
 * Resets the fixed 240x320 layout size, the countdown and the frame delay; called from the
 * constructor and from levelSetting.
 */
void setValue()
{
width = 240;
height = 320;

playerWinFlag=false;
readyCounter=0;
// levelSetting later sets this back to false, which is what starts the countdown.
readyFlag=true;
threadTime=110;
}
/**
 * Drops every image reference, so createGameImage must run again before the next paint can draw.
 */
void nullImage()
{
backgnd1 = null;
backgnd2 = null;
backgnd3 = null;
player = null;
playerL = null;
playerR = null;
fireBike = null;
hurdle1 = null;
hurdle3 = null;
hurdle2 = null;
hurdle4 = null;
hurdle5	= null;
hurdle6	= null;
hurdle7	= null;
hurdle8	= null;
lifeBarGreen=null;
lifeBarRed=null;
Anim1=null;
Anim2=null;
Anim3=null;
coin =null;
coinGlow=null;
playerPowerGlow=null;
meter =null;
metrAnim =null;
bar_Panel=null;
stageClear=null;
buttonBackgd=null;
okButton=null;
yesButton=null;
noButton=null;
nextButton=null;
menu=null;
backblock=null;
}

/**
 * Loads each image that is still null, picking backgrounds by level. imageCreated is false while
 * loading, so paint draws nothing and run does not sleep or repaint. An exception ends loading at
 * that image, and imageCreated is still set true afterwards.
 */
void createGameImage()
{
imageCreated = false;


try
{
	// Level 1 loads three backgrounds and level 2 only two; backAnim cycles roadAnimCount over 1
	// to 3 for level 1 and 1 to 2 otherwise, to match.
	if(level ==1)
	{
		if(backgnd1==null)	
			backgnd1 = Image.createImage("/bg1.jpg");
			
		if(backgnd2==null)	
			backgnd2 = Image.createImage("/bg2.jpg");
			
		if(backgnd3==null)	
			backgnd3 = Image.createImage("/bg3.jpg");
	}
	else if(level ==2)
	{
		if(backgnd1==null)	
			backgnd1 = Image.createImage("/l2bg1.png");
			
		if(backgnd2==null)	
			backgnd2 = Image.createImage("/l2bg2.png");
	}
	
		
		if(menu==null)     
			menu = Image.createImage("/game/menu.jpg");
		
		
		if(backblock==null)
			backblock= Image.createImage("/game/data.jpg"); 

		if(buttonBackgd==null)
			buttonBackgd= Image.createImage("/game/s_button.png"); 
		
		if(nextButton==null)
			nextButton= Image.createImage("/game/next.png");
					
		if(okButton==null)
			okButton= Image.createImage("/game/ok.png");
					
		if(yesButton==null)
			yesButton= Image.createImage("/game/yes.png");
					
		if(noButton==null)
			noButton= Image.createImage("/game/no.png");
						
		if(player==null)
			player= Image.createImage("/can/player.png"); 	
				
		if(playerR==null)
			playerR= Image.createImage("/can/playerR.png");	
				
		if(playerL==null)
			playerL= Image.createImage("/can/playerL.png");	
				
		
		if(fireBike==null)
			fireBike= Image.createImage("/can/canblast.png");	
				
		if(meter==null)
			meter= Image.createImage("/meter.png");	
				
			if(metrAnim==null)
			metrAnim= Image.createImage("/meter-ani.png");	
				
			if(bar_Panel==null)
			bar_Panel= Image.createImage("/life-bar/bar.png"); 
				
		if(lifeBarGreen==null)
			lifeBarGreen= Image.createImage("/life-bar/1.png"); 
				
		if(lifeBarRed==null)
			lifeBarRed= Image.createImage("/life-bar/2.png");	
				
		if(hurdle1==null)
			hurdle1= Image.createImage("/hur1.png");	
				
		if(hurdle2==null)
			hurdle2 =Image.createImage("/hur2.png");	
				
				
		if(hurdle3==null)
			hurdle3= Image.createImage("/hur3.png");
				
		if(hurdle4==null)
			hurdle4= Image.createImage("/hur4.png");
				
		if(hurdle5==null)
			hurdle5= Image.createImage("/hur5.png");
					
		if(hurdle6==null)
			hurdle6= Image.createImage("/hur6.png");
				
				
				
		if(hurdle7==null)
			hurdle7= Image.createImage("/magnet_strip.png");
				
				
		if(hurdle8==null)
			hurdle8= Image.createImage("/shield_strip.png");

				
		if(Anim1==null)
			Anim1= Image.createImage("/Anim1.png");
		
		if(Anim2==null)
			Anim2= Image.createImage("/Anim2.png");
		
		if(Anim3==null)
			Anim3= Image.createImage("/Anim3.png");
		
		// Ten slots are allocated but only 0 to 3 are filled; drawpanel reads only 1, 2 and 3.
		number =new Image[10];
		
		for(int i=0;i<4;i++)
			number[i] = Image.createImage("/numbers/"+i+".png");
				
		if(coin==null)
			coin= Image.createImage("/coin.png");
		
		if(coinGlow==null)
			coinGlow= Image.createImage("/coin_collector.png");	
		if(playerPowerGlow==null)
			playerPowerGlow =Image.createImage("/powerup_glow.png");	
			
		if(stageClear==null)
			stageClear =Image.createImage("/game/stage-clear.png");
		
	
	}
catch(Exception e)
{
System.out.println("ex in createimage");
}
imageCreated = true;
}

/**
 * Each time the canvas is shown, images are reloaded from scratch, threadFlag is raised, and a
 * game thread is started only if none is stored.
 */
protected void showNotify()
{
nullImage();
createGameImage();
threadFlag = true;
if(gameThread == null)
	{
	System.out.println("thread created in ShowNotify of gc");
	gameThread = new Thread(this);
	gameThread.start();
	}
midlet.playSound(5);
}
/**
 * Clearing gameThread makes run's loops end.
 */
protected void hideNotify()
{
// Clearing the reference before the flag makes run's loop conditions fail on their next check.
gameThread = null;
threadFlag = false;
nullImage();
}

/**
 * Called from backAnim once the distance target is reached or the clock hits zero. Reaching
 * endValue with time at 0 or more counts as complete, otherwise it is game over: currValue 13000
 * with time 0 completes, currValue 9000 with time 0 is game over. Each flag guards its sound so it
 * plays once.
 */
void checkLevelComplete()
{

if(currValue >= endValue && time >=0)
{
	if(!levelCompleteFlag)
	{
	levelCompleteFlag = true;
	midlet.playSound(5);
	}
}
else
{
	if(!gameOverFlag)
	{
	gameOverFlag = true;
	midlet.playSound(5);
	}
}
}

public void startGame()
{
midlet.param.isResumable = true;
midlet.param.ispaused =false;
levelCompleteFlag = false;
gameOverFlag = false;
// Resets all play state; images are not reloaded here, because showNotify does that when the
// canvas is shown.
levelSetting();
}

public void resumeGame()
{
System.out.println("Game Resume called");
midlet.param.ispaused = false; 
}

/**
 * Puts every game variable back to its start value. The clock starts at 60 (digits 6 and 0), life
 * at 19 segments, and readyFlag false so drawpanel runs the countdown.
 */
public void levelSetting()
{
// Images are released here, so the canvas must be shown again through showNotify before it can
// paint.
nullImage();
setValue();
endValue=13000;
currValue = 0;  
readyCounter=0;
startTime =0;
time = 60;
tenstime = 6;
onestime = 0;
roadAnimCount =1;
coinCount =0;
playerX = 75;
playerY = 250;
playerMoveCount=0;
speed = 0;
playerBlink=false;
leftmove = false;
rightmove = false;
speedUp=false;
distIndicatorX=0;
speedometer=0;
detection=false;
readyFlag=false;
fireFlag=false;
fireBikeFrame=0;
fireCounter=0;
hurdleCounter=0;
hurdleType=1;
hurdleX=110;
hurdleY=90;
hurdleImgSize=0;
hurdleMovement=0;
AnimCounter=0;
AnimType=1;
AnimX=0;
AnimX1=0;
AnimY=40;
AnimImgSize=0;
AnimMovement=0;
coinX = 80;
coinY = 145;
coinFrame = 0;
showSeconHur=false;
// The second assignment wins, so no life can be lost until the first hurdle has left the screen
// and backAnim sets canLoseLife.
canLoseLife=true;
canLoseLife=false;
lifeCount=19;
isMagnetCollected=false;
isInvincibleCollected =false;
powerCounter=0;
iscreatepowerUp=false;
isCoinCollected=false;
showNextAnim=true;
delayCounter=0;
anim1Counter=0;
coinFrame = 0;
System.out.println("Level Sttings 0"+endValue);
}

/**
 * Raising ispaused makes run's inner loop exit, and saving makes run save the params and call
 * resumeMidlet once.
 */
public void pauseGame()
{
if(!midlet.param.ispaused)
	{
	saving = true;
	midlet.param.ispaused = true;
	}


}

 protected void pointerPressed(int x, int y) {
// Touches inside a button-sized area in the bottom-left or bottom-right corner act as the left or
// right soft key.
if(x>0 && x < buttonBackgd.getWidth() && y < height && y >height-buttonBackgd.getHeight() )
	{
 	keyPressed(midlet.LSK);
	} 

if(x > width-buttonBackgd.getWidth() && x < width  && y <height && y >height-buttonBackgd.getHeight())
	{
	keyPressed(midlet.RSK); 
	}
	
 }

protected void keyPressed(int keyCode)
{
if(keyCode == midlet.LSK)
	{
	System.out.println("GameCanva Left Key Press By jordan");
	
	// The level alternates 1, 2, 1, ... after each completed level.
	if(levelCompleteFlag)
		{
		if(level<2)
		level++;
		else
		level=1;	
		
		levelSetting();
		playerWinFlag=false;
		levelCompleteFlag = false;
		gameOverFlag = false;
		midlet.display.setCurrent(midlet.formScreen);
		}
	
	// gameOverFlag was just cleared when a level completed, so only one of these two blocks runs
	// per press.
	if(gameOverFlag)
		{	
		levelSetting();
		playerWinFlag=false;
		levelCompleteFlag = false;
		gameOverFlag = false;
		midlet.display.setCurrent(midlet.formScreen);
		}
	}

// On game over the right key is the "No" button: it marks the game not resumable and hands back to
// the midlet; during play it pauses.
if(keyCode == midlet.RSK)
	{
	if(gameOverFlag)
	{
	midlet.param.isResumable = false;
	midlet.resumeMidlet(); 
	}
	else
		{
	System.out.println("Right key pressss");
	if(!levelCompleteFlag && !gameOverFlag)
		pauseGame();
		}
	} 

// Steering flags are set only after the countdown, but pressing one direction always clears the
// other.
switch(getGameAction(keyCode))
	{
	case UP : if(readyFlag)
		speedUp = true;
		
	break;
	
	case LEFT : if(readyFlag)
		leftmove = true;
		
	rightmove = false;
	break;
	
	case RIGHT : if(readyFlag)
		rightmove = true;
		
	leftmove = false;
	break;
	}
}

/**
 * Releasing left or right resets playerMoveCount, so the next turn starts again from the first
 * lean frame.
 */
protected void keyReleased(int keyCode)
	
	{
	switch(getGameAction(keyCode))
		{
		case UP :
		speedUp = false;
		break;
		
		case LEFT : 
		leftmove = false;
		
		playerMoveCount=0;
		break;
		
		case RIGHT : 
		rightmove = false;
		
		playerMoveCount=0;
		break;
		}
	}

/**
 * Edges are inclusive, so rectangles that only touch count as colliding: a player box at px 75
 * with pw 20 ends at 95 and hits a hurdle at hx 95.
 */
boolean isCollision(int px, int py, int pw, int ph ,int hx, int hy, int hw, int hh)
{
//check player and object rectangle intersection
if(px <= hx+hw && hx <= px+pw && py <= hy+hh && hy <= py+ph)
{
return true;
}
else
{
return false;
}
}

/**
 * Draws the end screen; the score shown is coinCount times 10.
 */
void drawEndGame(Graphics g)
{
g.fillRect(0,0,width,height);

if(menu!=null)
	g.drawImage(menu,0,0,0);	

if(backblock!=null)
	g.drawImage(backblock, width/2, height/2 , Graphics.HCENTER | Graphics.VCENTER);
	
if(levelCompleteFlag)
	{
	g.setColor(0xffffff);
	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	g.drawString("Game Complete", width/2, 60, Graphics.HCENTER | Graphics.TOP);  
	sc.setMessage("Congratulations You are a Winner.  Your Score: "+coinCount*10, g);
	
	// The Next and Yes buttons sit bottom-left and No sits bottom-right, matching the corners that
	// pointerPressed maps to LSK and RSK.
	g.drawImage(buttonBackgd, 0, height-buttonBackgd.getHeight(), 0);
	g.drawImage(nextButton, buttonBackgd.getWidth()/2, height-buttonBackgd.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
	
	}
	else if(gameOverFlag)
	{
	
	g.setColor(0xffffff);
	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	g.drawString("Game Over", width/2, 60, Graphics.HCENTER | Graphics.TOP);

	
	sc.setMessage("Oops you did not acheive the goal yet. Do you want to try again?", g);
	
	g.drawImage(buttonBackgd, 0, height-buttonBackgd.getHeight(), 0);
	g.drawImage(yesButton, buttonBackgd.getWidth()/2, height-buttonBackgd.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
	
	g.drawImage(buttonBackgd, width-buttonBackgd.getWidth(), height-buttonBackgd.getHeight(), 0);
	g.drawImage(noButton, width-buttonBackgd.getWidth()/2, height-buttonBackgd.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
	}

}
// paint method
public void paint(Graphics g)
{

// Order matters: backAnim and createAnim update positions before anything is drawn, the hurdle is
// drawn over the road and the player over the hurdle, and drawpanel both draws last and adds speed
// to currValue.
if(imageCreated)
	{
	try
	{
	if(!gameOverFlag && !levelCompleteFlag)
		{
		

		
		drawBackGround(g);
		backAnim();
		createAnim();
		drawEnemy(g);
		drawPlayer(g);
		drawAnim(g);
		drawpanel(g);
		
		
		// The clock only runs after the countdown.
		if(readyFlag)
			timeCalculate();
		}
		else
		{
		 drawEndGame(g);
		}
	}
	catch(Exception e)	
	{
	System.out.println("ex in game paint "+e);
	}
	System.out.println("paint "+midlet.param.isResumable);
	}
}

/**
 * Alternating roadAnimCount between the background images makes the road look like it is moving;
 * each is aligned to the screen bottom.
 */
void drawBackGround(Graphics g)
{

//draw background
if(roadAnimCount==1)
	{
	
	g.drawImage(backgnd1,0,height-backgnd1.getHeight(),0);
	}
	else if(roadAnimCount==2)
	{
	
	g.drawImage(backgnd2,0,height-backgnd2.getHeight(),0);
	}
	else
	{
	g.drawImage(backgnd3,0,height-backgnd3.getHeight(),0);
	}
	System.out.println("Draw back of GC Jordan");
}
int powerCounter=0;
/**
 * Ends magnet or invincibility after 81 calls. backAnim calls it once per frame, so at 110 ms per
 * frame the power lasts about 8.9 s, and at 70 ms about 5.7 s.
 */
void checkIsPowerActive()
{
powerCounter++;
if(powerCounter >80)
{
	powerCounter=0;
	isMagnetCollected=false;
	isInvincibleCollected =false;
}
}
/**
 * Advances one frame of game logic: it scrolls the road, moves and respawns the hurdle and coin,
 * and handles hits and pickups. Once distance or time runs out, it only calls checkLevelComplete.
 */
void backAnim()
{


hurdleCounter++;
// Holding up does not change speed; it shortens the frame delay from 110 to 70 ms, so every
// per-frame step and the clock run faster.
if(speedUp)
	threadTime=70;
else
	threadTime=110;

if(currValue < endValue && time >0)
{

System.out.println("Curr val "+currValue);

// Within the last 400 of the 13000 distance, the win run starts: speed drops to 10, and drawPlayer
// moves the player up until it forces time to 0 and currValue to endValue.
if(currValue>12600)
	{
	playerWinFlag=true;
	
	speed=10;
	}

// The road does not scroll for the first 19 frames; the 45-frame countdown outlasts that. It also
// stops once the win run begins.
if((hurdleCounter <= 0 || hurdleCounter >=20) && readyFlag && !playerWinFlag)
	{
	roadAnimCount++;

	if(level ==1)
		{
		if(roadAnimCount > 3)
			roadAnimCount =1;
		}
		else if(roadAnimCount > 2)
			roadAnimCount =1;

	if(level ==1 || level==2)
		{
		// With speed 20, currValue moves in steps of 20 and lands exactly on 4000, 8000 and 12000,
		// so the next respawn is a pickup (type 7 or 8).
		if(currValue%4000 ==0 && currValue > 0 )
			{
			iscreatepowerUp=true;
			}

		if(isMagnetCollected || isInvincibleCollected)
		checkIsPowerActive();

		// At speed 20 the hurdle comes down 10 px per frame, so from y 110 it passes 330 after
		// about 23 frames.
		hurdleY+=speed/2;
		// The player image blinks while overlapping a hurdle, but not once the fire sequence has
		// started.
		if(detection && !fireFlag)
			{
			if(playerBlink)
				playerBlink=false;
			else if(!playerBlink)
				playerBlink=true;
			}
		
		// The hurdle has left the screen: respawn it, re-arm the life loss and give back the coin.
		if(hurdleY > height+10)
			{
			
		
			canLoseLife =true;
			isCoinCollected=false;

			
			// Lane choice follows the player's half of the screen: x below 120 gives lane 0 or 1,
			// otherwise lane 1 or 2.
			if(playerX<width/2)
				hurdleLane = random_num.next(0,1); //int between 0 and 1
				else
				hurdleLane = random_num.next(1,2); //int between 1 and 2
			
			// Types 1 to 6 are obstacles; types 7 and 8 are pickups that set isMagnetCollected and
			// isInvincibleCollected.
			if(!iscreatepowerUp)
			hurdleType = random_num.next(1,6); //int between 1 and 6
			else
			hurdleType = random_num.next(7,8); //int between 7 and 8
				
			iscreatepowerUp=false;
			// The coin always goes in a lane other than the hurdle's. Its sideways drift is
			// -speed/5, 0 or +speed/5 (4 px per frame at speed 20), so outer lanes spread apart as
			// they come closer.
			if(hurdleLane ==0)
			{	coinLane = random_num.next(1,2); //int between 1 and 2
				
			if(coinLane==1)
				{
				coinX = 110;
				if(!isMagnetCollected)
				CoinMovement = 0;
				}
			if(coinLane==2)
				{
				coinX = 145;
				if(!isMagnetCollected)
				CoinMovement = speed/5;
				}
			}

		if(hurdleLane ==1)
			{	coinLane = random_num.next(0,1); //int between 0 and 1
				// Maps the random 0/1 to lanes 0 or 2, skipping the hurdle's lane 1.
				if(coinLane==1)
				coinLane=2;
				if(coinLane==0)
				{
				coinX = 80;
				if(!isMagnetCollected)
				CoinMovement = -speed/5;
				}
			
				if(coinLane==2)
				{
				coinX = 145;
				if(!isMagnetCollected)
				CoinMovement = speed/5;
				}
				}
			
			if(hurdleLane ==2)
			{	coinLane = random_num.next(0,1); //int between 0 and 1
			if(coinLane==0)
				{
				coinX = 80;
				if(!isMagnetCollected)
				CoinMovement = -speed/5;
				}
		
			if(coinLane==1)
				{
				coinX = 110;
				if(!isMagnetCollected)
				CoinMovement = 0;
				}
			}
			// With the magnet, the coin's drift is a sixth of its horizontal gap to the player:
			// coinX 80 and playerX 150 give 11 px per frame toward the player.
			if(isMagnetCollected)
			{
				if(playerX+player.getWidth()/2 >=coinX)
						CoinMovement = (playerX-coinX)/6;
				else
						CoinMovement = ((playerX+player.getWidth()/2)-coinX)/6;
			}
			
		
			coinY = 145;
			coinFrame = 0;
				
			// Each type has its own lane x positions and start y, because the strips differ in
			// size; the lane drift is the same as the coin's.
			if(hurdleType == 1)	
				{
				if(hurdleLane==0)
					{
					hurdleMovement = -speed/5;
					hurdleX = 80;
					} 
				
				if(hurdleLane==1)
					{
					hurdleMovement = 0;
					hurdleX = 110;
					}
				
				if(hurdleLane==2)
					{
					hurdleMovement = speed/5;
					hurdleX = 140;
					} 
				
				hurdleY = 110;
				hurdleImgSize=0;
				}
		
			if(hurdleType == 2)	
				{
				if(hurdleLane==0)
					{
					hurdleMovement = -speed/5;
					hurdleX = 25;
					}
				
				if(hurdleLane==1)
					{
					hurdleMovement = 0;
					hurdleX = 65;
					}	
				
				if(hurdleLane==2)
					{
					hurdleMovement = speed/5;
					hurdleX = 105;
					} 

				hurdleY = 120;
				hurdleImgSize=0;
				}
			if(hurdleType == 3)	
				{
				if(hurdleLane==0)
					{
					hurdleMovement = -speed/5;
					hurdleX = 45;
					}
				
				if(hurdleLane==1)
					{
					hurdleMovement = 0;
					hurdleX = 75;
					}
				
				
				if(hurdleLane==2)
					{
					hurdleMovement = speed/5;
					hurdleX = 105;
					} 
				
				hurdleY = 120;
				hurdleImgSize=0;
				}
		
			if(hurdleType == 4)	
				{
				if(hurdleLane==0)
					{
					hurdleMovement = -speed/5;
					hurdleX = 20;
					}
				
				if(hurdleLane==1)
					{
					hurdleMovement = 0;
					hurdleX = 55;
					}
						
				if(hurdleLane==2)
					{
					hurdleMovement = speed/5;
					hurdleX = 90;
					} 

				hurdleY = 110;
				hurdleImgSize=0;
				}
		
			if(hurdleType == 5)	
				{
				if(hurdleLane==0)
					{
					hurdleMovement = -speed/5;
					hurdleX = 70;
					}
				
				if(hurdleLane==1)
					{
					hurdleMovement = 0;
					hurdleX = 100;
					}	
				
				if(hurdleLane==2)
					{
					hurdleMovement = speed/5;
					hurdleX = 130;
					} 

				hurdleY = 130;
				hurdleImgSize=0;
				}
		
			if(hurdleType == 6)	
				{
				if(hurdleLane==0)
					{
					hurdleMovement = -speed/5;
					hurdleX = 60;
					}
				
				if(hurdleLane==1)
					{
					hurdleMovement = 0;
					hurdleX = 90;
					}
				
				if(hurdleLane==2)
					{
					hurdleMovement = speed/5;
					hurdleX = 120;
					} 

				hurdleY = 105;
				hurdleImgSize=0;
				}
			if(hurdleType == 7)
				{
				if(hurdleLane==0)
					{
					hurdleMovement = -speed/5;
					hurdleX = 80;
					}
				
				if(hurdleLane==1)
					{
					hurdleMovement = 0;
					hurdleX = 110;
					}	
				
				if(hurdleLane==2)
					{
					hurdleMovement = speed/5;
					hurdleX = 140;
					} 

				hurdleY = 140;
				hurdleImgSize=0;
				
				
				}
				
				if(hurdleType == 8)
				{
				if(hurdleLane==0)
					{
					hurdleMovement = -speed/5;
					hurdleX = 80;
					}
				
				if(hurdleLane==1)
					{
					hurdleMovement = 0;
					hurdleX = 110;
					}
			
				if(hurdleLane==2)
					{
					hurdleMovement = speed/5;
					hurdleX = 140;
					} 

				hurdleY = 140;
				hurdleImgSize=0;
				}	
		}	

			// A coin falls 10 px per frame, or 20 with the magnet, and stops moving once
			// collected.
			if(!isCoinCollected)
				{
				coinX += CoinMovement;
				if(!isMagnetCollected)
				coinY +=10;
				else
				coinY +=20;
				
				System.out.println("rn "+coinLane+" cx n cy "+coinX+" "+coinY);
				}
			// The frame grows with y to fake perspective: for type 1, y 150 picks frame 1 and y
			// 195 picks frame 3.
			if(hurdleType == 1)	
			{
			if(hurdleY > 110 && hurdleY <140)
			hurdleImgSize=0;
			if(hurdleY >= 140 && hurdleY <170)
			hurdleImgSize=1;
			if(hurdleY >= 170 && hurdleY <190)
			hurdleImgSize=2;
			if(hurdleY >=190)
			hurdleImgSize=3;
				
				// While the player overlaps the hurdle, the hurdle stops drifting sideways.
				if(!detection)
				hurdleX+= hurdleMovement;
			}
		
			if(hurdleType == 2)	
			{
			if(hurdleY >120 && hurdleY <140)
			hurdleImgSize=0;
			if(hurdleY >=140 && hurdleY <160)
			hurdleImgSize=1;
			if(hurdleY >=160 && hurdleY <180)
			hurdleImgSize=2;
			if(hurdleY >=180)
			hurdleImgSize=3;
				
				if(!detection)
				hurdleX+= hurdleMovement;
			}
			if(hurdleType == 3)	
			{
			
			if(hurdleY >120 && hurdleY <140)
			hurdleImgSize=0;
			if(hurdleY >=140 && hurdleY <160)
			hurdleImgSize=1;
			if(hurdleY >=160 && hurdleY <180)
			hurdleImgSize=2;
			if(hurdleY >=180)
			hurdleImgSize=3;
				
				if(!detection)
				hurdleX+= hurdleMovement;
			}
			if(hurdleType == 4)	
			{
			if(hurdleY >=110 && hurdleY <130)
			hurdleImgSize=0;
			if(hurdleY >=130 && hurdleY <160)
			hurdleImgSize=1;
			if(hurdleY >=160 && hurdleY <190)
			hurdleImgSize=2;
			if(hurdleY >=190)
			hurdleImgSize=3;	
				
				if(!detection)
				hurdleX+= hurdleMovement;
			}
	
			if(hurdleType == 5)	
			{
			if(hurdleY >=120 && hurdleY <160)
			hurdleImgSize=0;
			if(hurdleY >=160 && hurdleY <190)
			hurdleImgSize=1;
			if(hurdleY >=190 && hurdleY <220)
			hurdleImgSize=2;
			if(hurdleY >=220)
			hurdleImgSize=3;
					
				if(!detection)
				hurdleX+= hurdleMovement;
			}

			if(hurdleType == 6)	
			{
			if(hurdleY >=100 && hurdleY <120)
			hurdleImgSize=0;
			if(hurdleY >=120 && hurdleY <150)
			hurdleImgSize=1;
			if(hurdleY >=150 && hurdleY <180)
			hurdleImgSize=2;
			if(hurdleY >=180)
			hurdleImgSize=3;
				
				if(!detection)
				hurdleX+= hurdleMovement;
			}
			
			// Pickups have no size steps; drawEnemy cycles their frames instead.
			if(hurdleType==7 && !detection)
				hurdleX+= hurdleMovement;
			
			if(hurdleType==8 && !detection)
				hurdleX+= hurdleMovement;
		

			
			// No coin is collected on pickup rounds. The boxes use half the player strip width and
			// a quarter of the coin strip width, one frame each.
			if(hurdleType !=7&& hurdleType!=8)	
				{
				if(isCollision(playerX,playerY+10,player.getWidth()/2,player.getHeight()/2,coinX,coinY,coin.getWidth()/4,coin.getHeight()) && !isCoinCollected)
				{
				isCoinCollected=true;
		
				isglowCoincollector=true;
				coinCount++;
				}
				}
			
			
			// Only the branch for the current hurdleType can match. A hit stops the bike and costs
			// 2 segments once per hurdle; types 2 to 4 use boxes inset by 15 or 25 px, and
			// invincibility skips types 1 to 6.
			if(!isInvincibleCollected && hurdleType == 1 && isCollision(playerX,playerY,player.getWidth()/2,player.getHeight()/2,hurdleX,hurdleY,hurdle1.getWidth()/4,hurdle1.getHeight()))
				{
			
				speed=0;
				speedometer=0;
				detection = true;
			
				if(canLoseLife)
				{
				
				// Starting from 19, nine hits leave 1 segment and the tenth takes it to -1, which
				// starts the fire sequence in drawPlayer.
				lifeCount-=2;
				canLoseLife =false;
						
				}
				}else
			if(!isInvincibleCollected && hurdleType == 2 && isCollision(playerX+15,playerY+10,player.getWidth()/2-15,player.getHeight()/2,hurdleX+25,hurdleY,hurdle2.getWidth()/4-25,hurdle2.getHeight()))
			{
			
			speed=0;
			speedometer=0;
			detection = true;
			
			if(canLoseLife)
			{
			
			lifeCount-=2;
			canLoseLife =false;
			
			}	
			
			}else
			if(!isInvincibleCollected && hurdleType == 3 && isCollision(playerX+15,playerY+10,player.getWidth()/2-15,player.getHeight()/2,hurdleX+15,hurdleY,hurdle3.getWidth()/4-15,hurdle3.getHeight()))
			{
			
			speed=0;
			speedometer=0;
			detection = true;
			
			if(canLoseLife)
			{
			
			lifeCount-=2;
			canLoseLife =false;
			
			}	
			
			}else
			if(!isInvincibleCollected && hurdleType == 4 && isCollision(playerX+15,playerY+10,player.getWidth()/2-15,player.getHeight()/2,hurdleX+15,hurdleY,hurdle4.getWidth()/4-15,hurdle4.getHeight()))
			{
			
			speed=0;
			speedometer=0;
			detection = true;
			
			if(canLoseLife)
			{
			
			lifeCount-=2;
			canLoseLife =false;
			
			}	
			}else
			if(!isInvincibleCollected && hurdleType == 5 && isCollision(playerX,playerY,player.getWidth()/2,player.getHeight()/2,hurdleX,hurdleY,hurdle5.getWidth()/4,hurdle5.getHeight()))
			{
			
			speed=0;
			speedometer=0;
			detection = true;
			
			if(canLoseLife)
			{
			
			lifeCount-=2;
			canLoseLife =false;
			
			}	
			}else
			if(!isInvincibleCollected && hurdleType == 6 && isCollision(playerX,playerY,player.getWidth()/2,player.getHeight()/2,hurdleX,hurdleY,hurdle6.getWidth()/4,hurdle6.getHeight()))
			{
			
			speed=0;
			speedometer=0;
			detection = true;
			
			if(canLoseLife)
			{
			
			lifeCount-=2;
			canLoseLife =false;
			
			}	
			}
			else
			if(hurdleType == 7 && isCollision(playerX,playerY,player.getWidth()/2,player.getHeight()/2,hurdleX,hurdleY,hurdle7.getWidth()/4,hurdle7.getHeight()))
			{
			// A pickup is recorded, and detection stops it drifting while the player overlaps it.
			detection = true;
			
			if(!isMagnetCollected)
				isMagnetCollected =true;
					System.out.println("magnet collected ");
			}
			else 
			if(hurdleType == 8 && isCollision(playerX,playerY,player.getWidth()/2,player.getHeight()/2,hurdleX,hurdleY,hurdle8.getWidth()/4,hurdle8.getHeight()))
			{
			detection = true;
			
			if(!isInvincibleCollected)
				isInvincibleCollected =true;
				System.out.println("Invincible collected ");
			}
			else
			if(readyFlag)
			{
			speed = 20;
			detection = false;
			playerBlink =false;
			}
			
	}
	}
}
else
{
checkLevelComplete();
}
}
/**
 * Plays a scenery animation every cycle: delayCounter counts frames, and after 30 a new type and
 * side are chosen once, then animated each frame until the animation resets delayCounter to 0.
 * Type 2 reaches y 90 after 20 frames and type 3 reaches y 150 after 23.
 */
void createAnim()
{
delayCounter++;

	// The flag is raised at frame 30, so the new choice is made on frame 31, when drawing starts.
	if(delayCounter==30)
	{
	
	showNextAnim=true;
	}

if(delayCounter >30)
	{

	if(showNextAnim)
	{
	System.out.println("In Next counting");
	
	
	
		AnimType = random_num.next(1,3);
		animStartSide = random_num.next(0,1);

	if(AnimType==1)
		{
		AnimX = 0;
		AnimY = 40;
		AnimImgSize=0;
		}

	// Types 2 and 3 draw a mirrored pair: AnimX and AnimX1 start on opposite sides and move in
	// opposite directions by 4 px per frame.
	if(AnimType==2)
		{
		AnimY = 10;
		AnimImgSize =4;
		if(animStartSide==0)
			{
			AnimX = 70;
			AnimX1=150;
			AnimMovement=-4;
			}
		if(animStartSide==1)
			{
			AnimX = 150;
			AnimX1=70;
			AnimMovement=4;
			}
		}

	if(AnimType==3)
		{
		AnimY = 60;
		AnimImgSize =3;
		if(animStartSide==0)
			{
			AnimX = 60;
			AnimX1=130;
			AnimMovement=-4;
			}
		if(animStartSide==1)
			{
			AnimX = 130;
			AnimX1=60;
			AnimMovement=4;
			}
		}
		showNextAnim=false;
	}

	if(AnimType==1)
	{
	anim1Counter++;
	

	int animTime =1;
	
	// With animTime 1, counters 1 to 4 show frames 0 to 3, and counter 5 ends the animation.
	if(anim1Counter >=1 && anim1Counter <2*(animTime))
		{
		AnimImgSize =0;
		}
		if(anim1Counter >=2*animTime && anim1Counter <3*animTime)
		{
		AnimImgSize =1;
		}
		if(anim1Counter >=3*animTime && anim1Counter <4*animTime)
		{
		AnimImgSize =2;
		}
		if(anim1Counter >=4*animTime && anim1Counter <5*animTime)
		{
		AnimImgSize =3;
		}
	
			if(anim1Counter >=5*animTime && anim1Counter <6*animTime)
		{
		
		delayCounter=0;
			anim1Counter=0;
		}

	}

	if(AnimType==2)
		{
		AnimX+=	AnimMovement;
		AnimX1+=-AnimMovement;
		AnimY+=4;

		if(AnimY >= 10 && AnimY < 26)
			AnimImgSize =4;
		if(AnimY >= 26 &&	AnimY < 42)
			AnimImgSize =3;
		if(AnimY >= 42 &&AnimY < 58)
			AnimImgSize =2;
		if(AnimY >= 58 && AnimY < 74)
			AnimImgSize =1;
		if(AnimY >= 74 && AnimY < 90)
		AnimImgSize =0;
		else if(AnimY >= 90)
			delayCounter=0;
		}

	if(AnimType==3)
		{
		AnimX+=	AnimMovement;
		AnimX1+=-AnimMovement;
		AnimY+=4;

		if(AnimY >= 60 && AnimY < 80)
			AnimImgSize =3;
		if(AnimY >= 80 &&	AnimY < 100)
			AnimImgSize =2;
		if(AnimY >= 100 &&AnimY < 120)
			AnimImgSize =1;
		if(AnimY >= 120 && AnimY < 150)
		AnimImgSize =0;
		else if(AnimY >= 150)
			delayCounter=0;
		}
	}
}

/**
 * One second of the clock equals 13 frames: startTime counts to 13 and then time drops by one.
 * That is about 1.4 s at 110 ms per frame and 0.9 s at 70 ms; time 59 gives digits 5 and 9.
 */
void timeCalculate()
{
startTime++;
if(startTime >12)
{
startTime=0;
time--;
tenstime= time/10;
onestime = time%10;
}
}

int powerGlowFrame =0;
/**
 * Moves the player 10 px per frame while a direction is held, within x from -15 to 195, and raises
 * playerMoveCount to 2 to pick the lean frame of the 3-frame strip.
 */
void drawPlayer(Graphics g)
{
if(leftmove && playerX>-15)
	{
	playerX-=10;
	if(playerMoveCount < 2)
	playerMoveCount++;
		
	}

if(rightmove && playerX < width-45)
	{
	playerX+=10;
	if(playerMoveCount < 2)
	playerMoveCount++;
			
	}

// fire burning as collisioncount becomes 0 
	if(lifeCount <= 0)
		fireFlag = true;

System.out.println("Player win"+playerWinFlag);
if(!fireFlag)
{	
// Win run: playerY goes down 5 per frame from 250. The player and the stage-clear image show
// between 230 and 140, and at 140 the distance and clock are forced so backAnim ends the level as
// complete.
if(playerWinFlag)
	{
	playerY-=5;
	playerX=75;
	if(playerY <=230 && playerY >=140)
		{
		cropImage(g,player,player.getWidth()/2,player.getHeight(),playerX,playerY,0);	
		g.drawImage(stageClear, width/2,height/2, Graphics.HCENTER | Graphics.VCENTER);
		} 
	else if(playerY <=140)
		{
		time =0;
		currValue = endValue;
		}
	}
else
	{		
	if(leftmove )
	{
	cropImage(g,playerL,playerL.getWidth()/3,playerL.getHeight(),playerX,playerY,playerMoveCount);
	}
	else if (rightmove)
	{
	cropImage(g,playerR,playerR.getWidth()/3,playerR.getHeight(),playerX,playerY,playerMoveCount);
	}
	else
	{
	// The player strip has two frames, and the upright view always uses frame 1.
	cropImage(g,player,player.getWidth()/2,player.getHeight(),playerX,playerY,1);
	}
	
	if(isMagnetCollected || isInvincibleCollected)
		{
		// The power glow alternates between its two frames on every paint.
		cropImage(g,playerPowerGlow,playerPowerGlow.getWidth()/2,playerPowerGlow.getHeight(),playerX+20,playerY,powerGlowFrame);
		if(powerGlowFrame==0)
			powerGlowFrame=1;
		else
			powerGlowFrame =0;
		}
			
	if(readyFlag)
		{
		
		// The coin appears only after the countdown and not on pickup rounds.
		if(!isCoinCollected && (hurdleType !=7 && hurdleType!=8))
		drawCoin(g);
		
		if(isglowCoincollector)
			createGlow(g);
		}
	}
	
} 
else if(fireFlag)
	{
						
	// The fire strip has 7 frames, each held for burnTime = 2 paints. When fireCounter exceeds 14,
	// gameOverFlag is set directly, without the sound checkLevelComplete plays.
	cropImage(g,fireBike,fireBike.getWidth()/7,fireBike.getHeight(),playerX,playerY-23,fireBikeFrame);
	
	fireCounter++;
	
	int burnTime =2;
	
	if(fireCounter >=0*burnTime && fireCounter <1*burnTime)
		{
		fireBikeFrame =0;
		}
		if(fireCounter >=1*burnTime && fireCounter <2*burnTime)
		{
		fireBikeFrame =1;
		}
		if(fireCounter >=2*burnTime && fireCounter <3*burnTime)
		{
		fireBikeFrame =2;
		}
		if(fireCounter >=3*burnTime && fireCounter <4*burnTime)
		{
		fireBikeFrame =3;
		}
		if(fireCounter >=4*burnTime && fireCounter <5*burnTime)
		{
		fireBikeFrame =4;
		}
			if(fireCounter >=5*burnTime && fireCounter <6*burnTime)
		{
		fireBikeFrame =5;
		}

		if(fireCounter >=6*burnTime && fireCounter <7*burnTime)
		{
		fireBikeFrame =6;
		}
		else if(fireCounter > 7*burnTime)
			gameOverFlag =true;
	}

}
//draw upper panel of the game
void drawpanel(Graphics g)
{

// Distance grows by speed on every paint. At speed 20, 12600 takes 630 frames; the 60-second clock
// allows 780, so about 130 frames remain for stops after hits.
currValue+=speed;

// Counts the thousands passed, at most one per frame.
if(currValue > distIndicatorX*1000)
	 distIndicatorX++;

// Countdown by readyCounter: 1 to 4 shows nothing, 5 to 14 shows 3, 15 to 29 shows 2, 30 to 44
// shows 1, and at 45 play starts at speed 20.
if(!readyFlag)
	{
	readyCounter++;
	if(readyCounter < 5)
		{
		System.out.println(" "+readyCounter);
		}
	else if(readyCounter < 15)
		{
		g.drawImage(number[3], 160,50, Graphics.HCENTER | Graphics.VCENTER );
		
		}
		else if(readyCounter <30)
		{
		g.drawImage(number[2], 160,50, Graphics.HCENTER | Graphics.VCENTER );
		
		}
		else if(readyCounter <45)
		{
		g.drawImage(number[1], 160,50, Graphics.HCENTER | Graphics.VCENTER );
		
		}
	else
		{							
		readyFlag =true;
		speed =20; 
		speedometer=0;
		}

	// The speedometer needle flickers between frames 0 and 1 while waiting.
	if(speedometer==0)
		speedometer =1;
	else if(speedometer==1)
		speedometer =0;
	}

g.drawImage(bar_Panel,(width-bar_Panel.getWidth())/2,0,0);

g.setColor(0xffffffff);
    
// The score is the number of coins times 10.
g.drawString(" "+coinCount*10, 155 , 3 , Graphics.LEFT|Graphics.TOP );
g.setColor(0x000000);
    
g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
g.drawString(" "+tenstime, width/2 -8, 7 , Graphics.HCENTER|Graphics.TOP );
g.drawString(" "+onestime, width/2 +5, 7 , Graphics.HCENTER|Graphics.TOP ); 

// At speed 20 the needle climbs one frame per paint to 6, then flickers between 6 and 7; at speed
// 0 it flickers between 0 and 1; at 10 it holds.
if(speed ==20)
{
	if(speedometer < 6)
	speedometer++;

	if(speedometer ==6)
		speedometer =7;
	else if(speedometer ==7)
		speedometer =6;
}
if(speed==0)
{
if(speedometer==0)
speedometer =1;
else if(speedometer==1)
speedometer =0;
}
    
// The full red bar is drawn first, and the remaining green segments are drawn over it.
g.drawImage( lifeBarRed,10,5,0);
// One green segment per remaining life. The strip holds 19 segments, matching lifeCount's start
// value of 19.
for(int life =0; life< lifeCount; life++)
cropImage(g,lifeBarGreen,lifeBarGreen.getWidth()/19,lifeBarGreen.getHeight(), 10+lifeBarGreen.getWidth()/19*life ,5,playerMoveCount);//distance from left

g.drawImage(meter,0,height-meter.getHeight(),0);					
// The needle strip holds 9 frames.
cropImage(g,metrAnim,metrAnim.getWidth()/9,metrAnim.getHeight(),18,height-meter.getHeight()+19,speedometer);
}
int hursize=0;
/**
 * Hides hurdles during the countdown, the first 20 frames and the win run, and hides a pickup once
 * it is collected. Pickups cycle frames 0 to 3 each paint because backAnim gives them no size
 * steps.
 */
void drawEnemy(Graphics g)
{
if(!playerWinFlag )
{
if(readyFlag)
	{
	if(hurdleCounter >20)
		{
		if(hurdleType == 1)	
			cropImage(g,hurdle1,hurdle1.getWidth()/4,hurdle1.getHeight(),hurdleX,hurdleY,hurdleImgSize);
		
		if(hurdleType == 2)
			cropImage(g,hurdle2,hurdle2.getWidth()/4,hurdle2.getHeight(),hurdleX,hurdleY,hurdleImgSize);
		
		if(hurdleType == 3)
			cropImage(g,hurdle3,hurdle3.getWidth()/4,hurdle3.getHeight(),hurdleX,hurdleY,hurdleImgSize);
		
		if(hurdleType == 4)
			cropImage(g,hurdle4,hurdle4.getWidth()/4,hurdle4.getHeight(),hurdleX,hurdleY,hurdleImgSize);
		
		if(hurdleType == 5)
			cropImage(g,hurdle5,hurdle5.getWidth()/4,hurdle5.getHeight(),hurdleX,hurdleY,hurdleImgSize);
		
		if(hurdleType == 6)
			cropImage(g,hurdle6,hurdle6.getWidth()/4,hurdle6.getHeight(),hurdleX,hurdleY,hurdleImgSize);
		
		if(hurdleType == 7 && !isMagnetCollected)
			{
			cropImage(g,hurdle7,hurdle7.getWidth()/4,hurdle7.getHeight(),hurdleX,hurdleY,hurdleImgSize);	
				hurdleImgSize++;
				if(hurdleImgSize >3)
				hurdleImgSize =0;
			}
	
		if(hurdleType == 8 && !isInvincibleCollected)
			{
				cropImage(g,hurdle8,hurdle8.getWidth()/4,hurdle8.getHeight(),hurdleX,hurdleY,hurdleImgSize);
				hurdleImgSize++;
				if(hurdleImgSize >3)
				hurdleImgSize =0;
			}
		
		}	
	}
}
}
/**
 * Spins the coin through its 4 frames, one per paint.
 */
void drawCoin(Graphics g)
{
cropImage(g,coin,coin.getWidth()/4,coin.getHeight(),coinX,coinY,coinFrame);
coinFrame++;
if(coinFrame >3)
	coinFrame =0;
}
int coinGlowFrame =3;
/**
 * Plays the glow strip backwards from frame 3 to 0, one per paint, then turns itself off and
 * rewinds for the next coin.
 */
void createGlow(Graphics g)
{
cropImage(g,coinGlow,coinGlow.getWidth()/4,coinGlow.getHeight(),coinX-CoinMovement,coinY-10,coinGlowFrame);

coinGlowFrame--;
if(coinGlowFrame <0)
	{
	isglowCoincollector=false;
	coinGlowFrame =3;
	}
}
/**
 * Draws only while createAnim is active (delayCounter over 30); types 2 and 3 draw the mirrored
 * pair at AnimX and AnimX1.
 */
void drawAnim(Graphics g)
{
if(!playerWinFlag && readyFlag)
	{
	if(delayCounter > 30)
		{
		if(AnimType == 1)
			cropImage(g,Anim1,Anim1.getWidth()/4,Anim1.getHeight(),AnimX,AnimY,AnimImgSize);
		

		if(AnimType == 2)
			{
			cropImage(g,Anim2,Anim2.getWidth()/5,Anim2.getHeight(),AnimX,AnimY,AnimImgSize);
			cropImage(g,Anim2,Anim2.getWidth()/5,Anim2.getHeight(),AnimX1,AnimY,AnimImgSize);
			}

		if(AnimType == 3)
			{
			cropImage(g,Anim3,Anim3.getWidth()/4,Anim3.getHeight(),AnimX,AnimY,AnimImgSize);
			cropImage(g,Anim3,Anim3.getWidth()/4,Anim3.getHeight(),AnimX1,AnimY,AnimImgSize);
			}
		}
	}
}

// draws frame 'no' of a horizontal sprite strip at (x, y)
public void cropImage(Graphics g, Image img, int width, int height, int x, int y, int no)
{
// Clips to one frame cell and shifts the whole strip left by width*no, so frame no lands at x:
// width 30 and no 2 draw the strip at x-60. The clip is then reset to the full canvas using the
// fields, because the parameters hide them.
g.setClip(x,y,width,height);
g.drawImage(img,x-(width*no),y, 0);
g.setClip(0,0,this.width,this.height);
}


/**
 * Drives the frames: the inner loop sleeps and repaints until ispaused is raised. Then the saving
 * block runs once, and the outer loop keeps checking until resumeGame clears the pause.
 */
public void run()
{

// The loops end once gameThread no longer points at this thread, which hideNotify causes by
// clearing it.
while(Thread.currentThread() == gameThread)
{
if(threadFlag)

	{
	while(!midlet.param.ispaused && Thread.currentThread() == gameThread)
	{		
	try
		{
		if(imageCreated)
			{
			// threadTime is read on every iteration, so holding up changes the pace from the next
			// frame.
			Thread.sleep(threadTime);
			repaint();
			
			}	
		}
	catch(Exception e)
		{
		System.out.println("ex in Game run "+e);
		}
	
	}
	if(saving)
	{
	// The params are saved before control goes back to the midlet, and saving is cleared so this
	// runs once per pause.
	midlet.param.saveParamsToDB();
	midlet.resumeMidlet();
	saving = false;
	}
	
	}
}

}

}
