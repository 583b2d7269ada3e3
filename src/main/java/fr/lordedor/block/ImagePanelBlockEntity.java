/*
 * Stores the state of an image panel: a URL string, a width and height, three rotation angles,
 * three offsets, and two flags for aspect ratio and locking. Setters normalise input where needed
 * and call m_6596_. sync also calls m_6596_, and additionally calls m_7260_ on f_58857_ when that
 * is present and its f_46443_ flag is false. m_183515_ and m_142466_ write and read every field
 * under fixed keys, and m_5995_ with the packet methods provide the state for sending. The
 * protected constructor lets subclasses such as ImagePanelMjBlockEntity pass their own entity
 * type.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ImagePanelBlockEntity extends BlockEntity {
  /**
   * setImageUrl maps null to the empty string, so this field is never null after that setter runs.
   */
  private String imageUrl = "";
  /**
   * Width and height start at 1.0, and setSize keeps each one at least 0.05 with no upper limit.
   */
  private float width = 1.0F;
  private float height = 1.0F;
  private float rotationX = 0.0F;
  private float rotationY = 0.0F;
  private float rotationZ = 0.0F;
  private float offsetX = 0.0F;
  private float offsetY = 0.0F;
  private float offsetZ = 0.0F;
  private boolean keepAspectRatio = true;
  private boolean locked = false;

  public ImagePanelBlockEntity(BlockPos pos, BlockState blockState) {
    this(ModBlockEntities.IMAGE_PANEL.get(), pos, blockState);
  }

  protected ImagePanelBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
    super(type, pos, blockState);
  }

  public String getImageUrl() { return this.imageUrl; }
  public float getWidth() { return this.width; }
  public float getHeight() { return this.height; }
  public float getRotationX() { return this.rotationX; }
  public float getRotationY() { return this.rotationY; }
  public float getRotationZ() { return this.rotationZ; }
  public float getOffsetX() { return this.offsetX; }
  public float getOffsetY() { return this.offsetY; }
  public float getOffsetZ() { return this.offsetZ; }
  public boolean isKeepAspectRatio() { return this.keepAspectRatio; }
  public boolean isLocked() { return this.locked; }

public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl == null ? "" : imageUrl;
    this.m_6596_();
  }
  /**
   * For example, setSize(0.0F, 3.5F) stores 0.05 and 3.5. The rotation and offset setters store
   * any value unchanged.
   */
  public void setSize(float width, float height) {
    this.width = Math.max(0.05F, width);
    this.height = Math.max(0.05F, height);
    this.m_6596_();
  }
  public void setRotation(float rotationX, float rotationY, float rotationZ) {
    this.rotationX = rotationX;
    this.rotationY = rotationY;
    this.rotationZ = rotationZ;
    this.m_6596_();
  }
  public void setOffset(float offsetX, float offsetY, float offsetZ) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.offsetZ = offsetZ;
    this.m_6596_();
  }
  public void setKeepAspectRatio(boolean keepAspectRatio) {
    this.keepAspectRatio = keepAspectRatio;
    this.m_6596_();
  }
  public void setLocked(boolean locked) {
    this.locked = locked;
    this.m_6596_();
  }

  /**
   * Unlike the plain setters, this also calls m_7260_ with the position, the current state passed
   * as both old and new state, and flag 2. That call is skipped when f_58857_ is null or f_46443_
   * is true.
   */
  public void sync() {
    this.m_6596_();
    if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
      this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 2);
    }
  }

  @Override
  protected void m_183515_(CompoundTag tag) {
    super.m_183515_(tag);
    tag.m_128359_("ImageUrl", this.imageUrl);
    tag.m_128350_("Width", this.width);
    tag.m_128350_("Height", this.height);
    tag.m_128350_("RotationX", this.rotationX);
    tag.m_128350_("RotationY", this.rotationY);
    tag.m_128350_("RotationZ", this.rotationZ);
    tag.m_128350_("OffsetX", this.offsetX);
    tag.m_128350_("OffsetY", this.offsetY);
    tag.m_128350_("OffsetZ", this.offsetZ);
    tag.m_128379_("KeepAspectRatio", this.keepAspectRatio);
    tag.m_128379_("Locked", this.locked);
  }

  /**
   * Every field except Locked keeps its current value when its key fails the m_128441_ check,
   * while Locked falls back to false. Values are read as stored, so a Width below 0.05 in the tag
   * is kept.
   */
  @Override
  public void m_142466_(CompoundTag tag) {
    super.m_142466_(tag);
    if (tag.m_128441_("ImageUrl")) this.imageUrl = tag.m_128461_("ImageUrl");
    if (tag.m_128441_("Width")) this.width = tag.m_128457_("Width");
    if (tag.m_128441_("Height")) this.height = tag.m_128457_("Height");
    if (tag.m_128441_("RotationX")) this.rotationX = tag.m_128457_("RotationX");
    if (tag.m_128441_("RotationY")) this.rotationY = tag.m_128457_("RotationY");
    if (tag.m_128441_("RotationZ")) this.rotationZ = tag.m_128457_("RotationZ");
    if (tag.m_128441_("OffsetX")) this.offsetX = tag.m_128457_("OffsetX");
    if (tag.m_128441_("OffsetY")) this.offsetY = tag.m_128457_("OffsetY");
    if (tag.m_128441_("OffsetZ")) this.offsetZ = tag.m_128457_("OffsetZ");
    if (tag.m_128441_("KeepAspectRatio")) this.keepAspectRatio = tag.m_128471_("KeepAspectRatio");
    if (tag.m_128441_("Locked")) this.locked = tag.m_128471_("Locked");
    else this.locked = false;
  }

  @Override
  public CompoundTag m_5995_() {
    return this.m_187482_();
  }

  @Nullable
  public ClientboundBlockEntityDataPacket getUpdatePacket() {
    return ClientboundBlockEntityDataPacket.m_195640_(this);
  }

  @Nullable
  public Packet m_58483_() {
    return this.getUpdatePacket();
  }
}
